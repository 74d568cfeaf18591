package androidx.privacysandbox.ads.adservices;

public final class R {
    public R() {
        throw null;
    }
}
