package androidx.emoji2;

public final class R {
    public R() {
        throw null;
    }
}
