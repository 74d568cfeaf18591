package androidx.cursoradapter;

public final class R {
    public R() {
        throw null;
    }
}
