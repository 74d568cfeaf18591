package androidx.interpolator;

public final class R {
    public R() {
        throw null;
    }
}
