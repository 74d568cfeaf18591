package androidx.datastore.datastore;

public final class R {
    public R() {
        throw null;
    }
}
