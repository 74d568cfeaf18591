/*
 * RewardItem that always reports an amount of 1 with a constant type string. It also holds two
 * shared StateMarker constants named REMOVED_TASK and CLOSED_EMPTY.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

import org.jetbrains.annotations.NotNull;

public final class EmptyRewardItem implements RewardItem {

    @NotNull
    public static final StateMarker REMOVED_TASK = new StateMarker("REMOVED_TASK");

    @NotNull
    public static final StateMarker CLOSED_EMPTY = new StateMarker("CLOSED_EMPTY");

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    @NonNull
    public String getType() {
        return "";
    }
}
