package androidx.documentfile;

public final class R {
    public R() {
        throw null;
    }
}
