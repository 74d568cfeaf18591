package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A purchase as the app keeps it: its products, token, renewal flag, state (1 purchased, 2
 * pending), quantity and order id.
 */
public final class Purchase2 {
    @NotNull
    public final ArrayList<String> skus;
    /** skus under the name the purchase handlers read. */
    @NotNull
    public final ArrayList<String> products;
    @NotNull
    public final String purchaseToken;
    public final boolean autoRenewing;
    public final int purchaseState;
    public final int quantity;
    @Nullable
    public final String orderId;

    public Purchase2(@NotNull ArrayList<String> skus, @NotNull String purchaseToken, boolean autoRenewing, int purchaseState, int quantity, @Nullable String orderId) {
        this.skus = skus;
        // Both fields point to the same list object, so a change through one shows through the
        // other.
        this.products = skus;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.purchaseState = purchaseState;
        this.quantity = quantity;
        this.orderId = orderId;
    }

    @NotNull
    @Override
    public String toString() {
        // Includes the purchase token in full, so logging this object writes the token out.
        return "Purchase2(skus=" + skus + ", purchaseToken=" + purchaseToken + ", autoRenewing=" + autoRenewing
                + ", purchaseState=" + purchaseState + ", quantity=" + quantity + ", orderId=" + orderId + ')';
    }
}
