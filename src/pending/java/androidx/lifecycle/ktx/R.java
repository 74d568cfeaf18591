package androidx.lifecycle.ktx;

public final class R {
    public R() {
        throw null;
    }
}
