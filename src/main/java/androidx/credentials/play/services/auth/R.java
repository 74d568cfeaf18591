package androidx.credentials.play.services.auth;

public final class R {
    public static final class style {
        public static final int Theme_Hidden = 0x7f13025b;

        public style() {
            throw null;
        }
    }

    public R() {
        throw null;
    }
}
