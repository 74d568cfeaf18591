package androidx.lifecycle.process;

public final class R {
    public R() {
        throw null;
    }
}
