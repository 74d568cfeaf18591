package androidx.core.ktx;

public final class R {
    public R() {
        throw null;
    }
}
