package androidx.lifecycle.livedata;

public final class R {
    public R() {
        throw null;
    }
}
