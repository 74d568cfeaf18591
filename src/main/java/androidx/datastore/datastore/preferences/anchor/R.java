package androidx.datastore.datastore.preferences.anchor;

public final class R {
    public R() {
        throw null;
    }
}
