package androidx.lifecycle.service;

public final class R {
    public R() {
        throw null;
    }
}
