package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdLoader;

import org.jetbrains.annotations.Nullable;

/**
 * 空实现广告奖励回调
 */
public final class NoOpRewardCallback extends AdLoader.FunctionBase {
    /**
     * Ignores the loaded ad result on purpose.
     */
    @Override
    public void onSuccess(@Nullable Object data) {
    }
}
