package androidx.lifecycle.runtime;

public final class R {
    public static final class id {
        public static final int view_tree_lifecycle_owner = 0x7f0a0b50;

        public id() {
            throw null;
        }
    }

    public R() {
        throw null;
    }
}
