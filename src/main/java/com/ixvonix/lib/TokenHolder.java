/*
 * Mutable holder for an optional token. Its equality, hash code and string form depend only on
 * that token, computed through the common Objects helpers.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public final class TokenHolder {

    /**
     * The token is public and can be reassigned. Changing it while the holder sits in a hash set
     * or map changes its hash code.
     */
    @Nullable
    public String token;

    @KeepForSdk
    public TokenHolder(@Nullable String str) {
        this.token = str;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof TokenHolder) {
            return Objects.equal(this.token, ((TokenHolder) obj).token);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
