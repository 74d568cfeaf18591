package androidx.localbroadcastmanager;

public final class R {
    public R() {
        throw null;
    }
}
