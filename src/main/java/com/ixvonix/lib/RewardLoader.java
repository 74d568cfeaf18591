/*
 * Runs when a rewarded ad is loaded and shows it through the AdLoader with a second callback. If
 * the user earns the reward, that callback clears the shared busy flag, hides the optional reward
 * view and runs the success action. If loading fails, this class clears the flag, hides the view
 * and shows a failure toast instead.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.UnlockBonusAction;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class RewardLoader extends NativeAdManager.Callback2 {

    public final AdLoader adListener;
    public final FragmentActivity activity;
    /**
     * The caller owns this flag, and the callbacks below set it to false so the caller sees that
     * the reward attempt has ended.
     */
    public final Ref.BooleanRef busyState;
    public final View rewardView;
    public final Function0<Unit> onSuccess;

    public RewardLoader(AdLoader adListener, FragmentActivity activity, Ref.BooleanRef pauseState, View rewardView, UnlockBonusAction onRewardSuccess) {
        super();
        this.adListener = adListener;
        this.activity = activity;
        this.busyState = pauseState;
        this.rewardView = rewardView;
        this.onSuccess = onRewardSuccess;
    }

    @Override
    public final void onAdLoaded() {
        adListener.show(activity, new NativeAdManager.Callback2() {

            @Override
            public final void onUserRewarded(int amount, @Nullable String type) {
                busyState.element = false;
                View v = rewardView;
                // The reward view may be null; in that case only the flag and the action are
                // handled.
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
                // The success action runs after the flag is cleared and the view is hidden.
                onSuccess.invoke();
            }

            @Override
            public final void onAdFailed(int errorCode, @Nullable String message) {

            }

        });
    }

    @Override
    public final void onAdFailed(int code, @Nullable String message) {
        busyState.element = false;
        View v = rewardView;
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        // Only a load failure shows this toast; a failure while showing the ad goes to the empty
        // inner handler.
        ToastHelper.Companion.makeText(activity, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
    }

}
