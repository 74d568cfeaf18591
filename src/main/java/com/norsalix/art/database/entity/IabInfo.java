/*
 * A Room row and JSON object for one record keyed by sku id, with a purchase token, an order id
 * and two int states. The no-argument constructor goes through the masked constructor with mask
 * 31, giving 0, 0 and three empty strings, which is what the JSON mapper starts from. All paths
 * end in the five-argument constructor. equals, hashCode and toString cover all five fields.
 */
package com.norsalix.art.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.HashUtil;
import com.ixvonix.lib.LogUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@Entity
@JsonObject
public final class IabInfo implements Serializable {

    /**
     * This is the primary key, serialized under "sku_id".
     */
    @ColumnInfo
    @PrimaryKey
    @JsonField(name = "sku_id")
    @NotNull
    public String skuId;

    @ColumnInfo
    @JsonField(name = "purchase_token")
    @NotNull
    public String purchaseToken;

    @ColumnInfo
    @JsonField(name = "auto_renewing")
    public int autoRenewing;

    @ColumnInfo
    @JsonField(name = "purchase_state")
    public int purchaseState;

    @ColumnInfo
    @JsonField(name = "order_id")
    @NotNull
    public String orderId;

    public IabInfo() {
        // Mask 31 sets bits 1, 2, 4, 8 and 16, so every field takes its default.
        this(0, 0, 31, null, null);
    }

    // Fields whose bit is set in mask get their default value
    public IabInfo(int autoRenewing, int purchaseState, int mask, String skuId, String purchaseToken) {
        // Bit 4 zeroes autoRenewing, bit 8 zeroes purchaseState, and bits 1 and 2 empty skuId and
        // purchaseToken. orderId becomes "" only when bit 0x10 is set; otherwise null is passed
        // on. For example, mask 0x13 with autoRenewing 1 and purchaseState 2 gives (1, 2, "", "",
        // "").
        this((mask & 4) != 0 ? 0 : autoRenewing, (mask & 8) != 0 ? 0 : purchaseState, (mask & 1) != 0 ? "" : skuId, (mask & 2) != 0 ? "" : purchaseToken,
                (mask & 0x10) == 0 ? null : "");
    }

    public IabInfo(int autoRenewing, int purchaseState, @NotNull String skuId, @NotNull String purchaseToken,@NotNull String orderId ) {
        // The three strings are handed over paired with their names, and skuId is named "id".
        LogUtil.checkNotNulls(skuId, "id", purchaseToken, "purchaseToken", orderId, "orderId");
        this.skuId = skuId;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.purchaseState = purchaseState;
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IabInfo)) {
            return false;
        }
        IabInfo iabInfo = (IabInfo) obj;
        // areEqual compares by equals, so two null strings still match.
        if (!Intrinsics.areEqual(this.skuId, iabInfo.skuId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, iabInfo.purchaseToken)) {
            return false;
        }
        if (this.autoRenewing != iabInfo.autoRenewing) {
            return false;
        }
        if (this.purchaseState != iabInfo.purchaseState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, iabInfo.orderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in equals order with multiplier 31 through HashUtil.mixHash. skuId
        // and orderId are dereferenced directly and must be non-null.
        int result = this.skuId.hashCode() * 31;
        result = HashUtil.mixHash(this.purchaseToken, result, 31);
        result = HashUtil.mixHash(this.autoRenewing, result, 31);
        result = HashUtil.mixHash(this.purchaseState, result, 31);
        return this.orderId.hashCode() + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // skuId is labelled id= in the output, and the closing ')' is passed to finishWithString.
        StringBuilder stringBuilder = FileUtils.newStringBuilder("IabInfo(id=");
        stringBuilder.append(this.skuId);
        stringBuilder.append(", purchaseToken=");
        stringBuilder.append(this.purchaseToken);
        stringBuilder.append(", autoRenewing=");
        stringBuilder.append(this.autoRenewing);
        stringBuilder.append(", purchaseState=");
        stringBuilder.append(this.purchaseState);
        stringBuilder.append(", orderId=");
        return HashUtil.finishWithString(stringBuilder, this.orderId, ')');
    }

}
