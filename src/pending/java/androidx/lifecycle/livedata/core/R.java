package androidx.lifecycle.livedata.core;

public final class R {
    public R() {
        throw null;
    }
}
