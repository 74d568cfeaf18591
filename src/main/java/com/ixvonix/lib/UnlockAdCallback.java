package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.ApplySkinDialog;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

/**
 * Ad callback for the skin unlock when the ad comes through the ad chain: the skin is granted
 * only if a reward arrived before the ad closed.
 */
public final class UnlockAdCallback extends AdListeners.AdCallback {

    public final ApplySkinDialog fragment;

    public final Ref.BooleanRef obtainState;

    public final FragmentActivity activity;

    public UnlockAdCallback(ApplySkinDialog fragment, Ref.BooleanRef obtainState,
            FragmentActivity activity) {
        this.fragment = fragment;
        this.obtainState = obtainState;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        this.fragment.showLoading(false);
        // Same grant as HalloweenObtainCallback: saved to preferences, then the dialog may apply.
        if (this.obtainState.element) {
            PreferenceUtils.putBoolean(this.activity, "pref2020HalloweenObtain", true);
            this.fragment.canApply = true;
            this.fragment.updateButtons(true);
        }
    }

    @Override
    public final void onRewardEarned(int amount, @Nullable String type) {
        this.obtainState.element = true;
    }
}
