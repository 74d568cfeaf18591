/*
 * Ad event listener whose only override, onAdLoaded, ignores the loaded data.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;

/**
 * 空实现广告奖励回调
 */
public final class NoOpRewardCallback extends AdManager.AdEventListener {
    @Override
    public void onAdLoaded(@Nullable Object data) {
    }
}
