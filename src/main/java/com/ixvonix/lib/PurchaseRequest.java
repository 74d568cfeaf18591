/*
 * Immutable value holding a purchase's sku id, type and merchandise, with value-based equality,
 * hashing and text form. skuId and type may be null; merchandise must not be.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseRequest {
    @Nullable
    public final String skuId;
    @Nullable
    public final String type;
    @NotNull
    public final Merchandise merchandise;

    public PurchaseRequest(@Nullable String skuId, @Nullable String type, @NotNull Merchandise merchandise) {
        this.skuId = skuId;
        this.type = type;
        this.merchandise = merchandise;
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces text such as "Purchase(skuId=a, type=b, merchandise=...)", printing null fields
        // as "null".
        StringBuilder builder = new StringBuilder("Purchase(skuId=");
        builder.append(this.skuId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", merchandise=");
        builder.append(this.merchandise);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseRequest)) {
            return false;
        }
        PurchaseRequest purchaseRequest = (PurchaseRequest) other;
        // Intrinsics.areEqual is null-safe, so two requests whose skuId is null match on that
        // field.
        if (!Intrinsics.areEqual(this.skuId, purchaseRequest.skuId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, purchaseRequest.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.merchandise, purchaseRequest.merchandise);
    }

    @Override
    public final int hashCode() {
        String skuId = this.skuId;
        // Combines the fields with a multiplier of 31, counting null as 0; for example, null
        // skuId, type hash 5 and merchandise hash 7 give (0+5)*31+7 = 162.
        int hashCode = (skuId == null ? 0 : skuId.hashCode()) * 31;
        String type = this.type;
        return this.merchandise.hashCode() + ((hashCode + (type != null ? type.hashCode() : 0)) * 31);
    }
}
