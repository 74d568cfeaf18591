/*
 * Immutable value holder for a bid token, its public key and its bid-token configuration. The
 * constructor rejects null for every field, which lets toString, hashCode and equals use the
 * fields without null checks. Equality compares all three fields, while the hash mixes the token,
 * the key and only the configuration's dbtEnabled flag.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class to hold bid token response components.
 *
 * @property bidToken The bid token.
 * @property publicKey The public key.
 * @property bidTokenConfig The bid token configuration.
 */
public final class BidTokenResponseComponents {
    @NotNull
    public final String bidToken;
    @NotNull
    public final String publicKey;
    @NotNull
    public final BidTokenConfig bidTokenConfig;

    /**
     * Each check throws at construction if its argument is null, so the fields are always non-null
     * afterwards.
     */
    public BidTokenResponseComponents(@NotNull String bidToken, @NotNull String publicKey, @NotNull BidTokenConfig bidTokenConfig) {
        Intrinsics.checkNotNullParameter(bidToken, "bidToken");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(bidTokenConfig, "bidTokenConfig");
        this.bidToken = bidToken;
        this.publicKey = publicKey;
        this.bidTokenConfig = bidTokenConfig;
    }

    @Override
    @NotNull
    public String toString() {
        // For token "t", key "k" and config C this yields "BidTokenResponseComponents(bidToken=t,
        // publicKey=k, bidTokenConfig=" followed by C's toString and ")".
        StringBuilder builder = FileUtils.newStringBuilder("BidTokenResponseComponents(bidToken=");
        builder.append(this.bidToken).append(", publicKey=").append(this.publicKey).append(", bidTokenConfig=").append(this.bidTokenConfig).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int result = this.bidToken.hashCode() * 31;
        int combined = HashUtils.hash(this.publicKey, result, 31);
        int enabled = this.bidTokenConfig.dbtEnabled ? 1 : 0;

        // The configuration adds 1 when dbtEnabled is true and 0 when it is false.
        return combined + (enabled != 0 ? 1 : enabled);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BidTokenResponseComponents)) {
            return false;
        } else {
            BidTokenResponseComponents that = (BidTokenResponseComponents)other;
            if (!Intrinsics.areEqual(this.bidToken, that.bidToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
                return false;
            } else {
                // The configuration is compared through its own equals, not just by its dbtEnabled
                // flag.
                return Intrinsics.areEqual(this.bidTokenConfig, that.bidTokenConfig);
            }
        }
    }
}
