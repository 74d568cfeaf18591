/*
 * Immutable value holding a privacy context and a product id origin, either of which may be null,
 * returned by the ComplianceDataSource getters. equals works against any ComplianceDataSource
 * through its getters, so another implementation with equal values counts as equal. hashCode and
 * toString use the same two fields.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class ComplianceData extends ComplianceDataSource {
    public final PrivacyContext privacyContext;
    public final ComplianceDataSource.ProductIdOrigin productIdOrigin;

    public ComplianceData(PrivacyContext privacyContext, ComplianceDataSource.ProductIdOrigin productIdOrigin) {
        this.privacyContext = privacyContext;
        this.productIdOrigin = productIdOrigin;
    }

    @Override // com.ixvonix.lib.ComplianceDataSource
    @Nullable
    public final PrivacyContext getSettings() {
        return this.privacyContext;
    }

    @Override // com.ixvonix.lib.ComplianceDataSource
    @Nullable
    public final ComplianceDataSource.ProductIdOrigin getOverrideType() {
        return this.productIdOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceDataSource) {
            ComplianceDataSource complianceDataSource = (ComplianceDataSource) obj;
            PrivacyContext privacyContext = this.privacyContext;
            // A null field matches only a null on the other side. Otherwise this side's equals
            // decides, and the second field is compared only when the first matches.
            if (privacyContext == null ? complianceDataSource.getSettings() == null : privacyContext.equals(complianceDataSource.getSettings())) {
                ComplianceDataSource.ProductIdOrigin productIdOrigin = this.productIdOrigin;
                ComplianceDataSource.ProductIdOrigin overrideType = complianceDataSource.getOverrideType();
                if (productIdOrigin == null ? overrideType == null : productIdOrigin.equals(overrideType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PrivacyContext privacyContext = this.privacyContext;
        // A null field counts as 0. Example: with both fields null the result is (0 ^ 1000003) *
        // 1000003 ^ 0. The multiplication uses int arithmetic and wraps on overflow.
        int hashCode = ((privacyContext == null ? 0 : privacyContext.hashCode()) ^ 1000003) * 1000003;
        ComplianceDataSource.ProductIdOrigin productIdOrigin = this.productIdOrigin;
        return hashCode ^ (productIdOrigin != null ? productIdOrigin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // With both fields null this yields "ComplianceData{privacyContext=null,
        // productIdOrigin=null}".
        StringBuilder builder = StringBuilderHelper.newBuilder("ComplianceData{privacyContext=");
        builder.append(this.privacyContext);
        builder.append(", productIdOrigin=");
        builder.append(this.productIdOrigin);
        builder.append("}");
        return builder.toString();
    }
}
