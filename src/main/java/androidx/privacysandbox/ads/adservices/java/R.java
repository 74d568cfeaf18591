package androidx.privacysandbox.ads.adservices.java;

public final class R {
    public R() {
        throw null;
    }
}
