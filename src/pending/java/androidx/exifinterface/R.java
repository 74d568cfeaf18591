package androidx.exifinterface;

public final class R {
    public R() {
        throw null;
    }
}
