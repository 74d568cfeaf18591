package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    public R() {
        throw null;
    }
}
