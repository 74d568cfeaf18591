/*
 * Links a rewarded ad to unlocking a skin. onUserRewarded sets the shared BooleanRef, and
 * onAdClosed reads it once. When the flag is set, onAdClosed stores the unlock preference and
 * enables applying in the dialog.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.ApplySkinDialog;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class HalloweenObtainCallback extends AdManager.AdEventListener {

    public final ApplySkinDialog fragment;

    /**
     * The ref is shared with whoever created it, so the flag lives outside this callback.
     */
    public final Ref.BooleanRef obtainState;

    public final FragmentActivity activity;

    public HalloweenObtainCallback(ApplySkinDialog fragment, Ref.BooleanRef obtainState, FragmentActivity activity) {
        this.fragment = fragment;
        this.obtainState = obtainState;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // Loading is hidden on every close, whether or not a reward arrived.
        this.fragment.showLoading(false);
        // The state is set by onUserRewarded, so a finished ad with no reward leaves the skin
        // locked.
        boolean obtained = this.obtainState.element;

        if (obtained) {
            PreferenceUtils.putBoolean(this.activity, "pref2020HalloweenObtain", true);
            ApplySkinDialog dialog = this.fragment;
            // canApply is set before updateButtons(true) runs, so the buttons refresh with the
            // unlocked state.
            dialog.canApply = true;
            dialog.updateButtons(true);
        }

    }

    @Override
    public final void onUserRewarded(int code, @Nullable String message) {
        this.obtainState.element = true;
    }
}
