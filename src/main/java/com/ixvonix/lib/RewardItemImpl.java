/*
 * Reward item holding a fixed amount and type, which the RewardItem getters return unchanged.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemImpl implements RewardItem {

    public final int amount;

    public final String type;

    /**
     * Both fields are final, so the values stay as passed.
     */
    public RewardItemImpl(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public @NonNull
    String getType() {
        return type;
    }
}
