/*
 * Value holder for an optional prequest setting that compares equal to any NullableResult with the
 * same getPrequest value.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class ExternalPrivacyContextImpl extends NullableResult {
    public final NullableIntValue prequest;

    public ExternalPrivacyContextImpl(NullableIntValue prequest) {
        this.prequest = prequest;
    }

    @Override
    @Nullable
    public final NullableIntValue getPrequest() {
        return prequest;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Equal when both prequest values are null or own.equals(other) holds. Any other type,
        // including null, is unequal.
        if (o instanceof NullableResult) {
            NullableResult p = (NullableResult) o;
            NullableIntValue own = this.prequest;
            NullableIntValue other = p.getPrequest();
            if (own == null) {
                if (other != null) {
                    z = false;
                }
            } else {
                z = own.equals(other);
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NullableIntValue prequest = this.prequest;
        // A null prequest hashes as 0, so the result is just the fixed constant; otherwise its
        // hash is XORed with that constant.
        return (prequest == null ? 0 : prequest.hashCode()) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return FileUtils.newStringBuilder("ExternalPrivacyContext{prequest=").append(prequest).append("}").toString();
    }
}
