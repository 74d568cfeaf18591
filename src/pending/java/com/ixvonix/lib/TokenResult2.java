/*
 * An immutable token result made of a token string, an expiration timestamp and a response code,
 * with value equality against any TokenResultBase. equals and hashCode use the same three fields,
 * and both treat a response code of 0 specially. The Builder requires only the expiration
 * timestamp.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TokenResult2 extends TokenResultBase {
    public final long expirationTimestamp;
    public final int responseCode;
    public final String token;

    @Override
    @NonNull
    public final long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    @Nullable
    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Override
    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.expirationTimestamp + ", responseCode=" + LogUtils.statusName(this.responseCode) + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResultBase) {
            TokenResultBase tokenResultBase = (TokenResultBase) obj;
            String tokenValue = this.token;
            // Tokens compare null-safely and timestamps compare exactly. A code of 0 matches only
            // 0, and any other code goes through BundleFactory.sameResponseCode.
            if ((tokenValue != null ? tokenValue.equals(tokenResultBase.getToken()) : tokenResultBase.getToken() == null) && this.expirationTimestamp == tokenResultBase.getExpirationTimestamp()) {
                int code = this.responseCode;
                if (code == 0) {
                    if (tokenResultBase.getResponseCode() == 0) {
                        return true;
                    }
                } else if (BundleFactory.sameResponseCode(code, tokenResultBase.getResponseCode())) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String tokenValue = this.token;
        // Fields are mixed with the multiplier 1000003. The long timestamp is folded to an int by
        // XORing its two halves, so 0x100000002 gives 3. A response code of 0 contributes 0,
        // matching equals.
        int hashCode = (((tokenValue == null ? 0 : tokenValue.hashCode()) ^ 1000003) * 1000003) ^ ((int) (this.expirationTimestamp ^ (this.expirationTimestamp >>> 32)));
        int code = this.responseCode;
        return (hashCode * 1000003) ^ (code != 0 ? BundleFactory.hashCodeOf(code) : 0);
    }

    public TokenResult2(String token, long expirationTimestamp, int responseCode) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    public static final class Builder extends TokenResultBase.Builder {
        public String token;
        public Long expirationTimestamp;
        public int responseCode;

        public final TokenResult2 build() {
            String missing = "";
            // Only the timestamp is required. If never set, token stays null and responseCode
            // stays 0.
            if (this.expirationTimestamp == null) {
                missing = " tokenExpirationTimestamp";
            }
            // missing is unchanged when the timestamp is present, so the result is built.
            // Otherwise build throws IllegalStateException naming tokenExpirationTimestamp.
            if (missing.isEmpty()) {
                return new TokenResult2(this.token, this.expirationTimestamp.longValue(), this.responseCode);
            }
            throw new IllegalStateException(MessageFormatter.format("Missing required properties:", missing));
        }
    }
}
