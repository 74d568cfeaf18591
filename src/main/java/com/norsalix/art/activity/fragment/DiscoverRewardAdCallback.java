package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Shows the reward ad once it loads; on failure it clears the loading flag so that a pending
 * LoadingShowRunnable will not show the loading view.
 */
public final class DiscoverRewardAdCallback extends AdManager.AdEventListener {
    public final AdLoader adLoader;
    public final FragmentActivity activity;
    public final Ref.BooleanRef loadingFlag;
    public final View loadingView;
    public final Function0<Unit> onRewardClosed;

    /**
     * loadingView may be null; onAdFailed then still clears the flag and shows the toast.
     */
    public DiscoverRewardAdCallback(AdLoader adLoader, FragmentActivity activity, Ref.BooleanRef loadingFlag, LoadingView loadingView, Function0 onRewardClosed) {
        this.adLoader = adLoader;
        this.activity = activity;
        this.loadingFlag = loadingFlag;
        this.loadingView = loadingView;
        this.onRewardClosed = onRewardClosed;
    }
    @Override
    public void onAdFailed (int code, @Nullable String message) {
        this.loadingFlag.element = false;
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // onRewardClosed is not run on failure; only the reward-failed toast is shown.
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
    }
    @Override
    public void onAdLoaded () {
        // The closed callback clears the flag and runs onRewardClosed whether or not a reward was
        // earned.
        this.adLoader.show(this.activity, new LoadingHideCallback(this.loadingFlag,this.loadingView,this.onRewardClosed));
    }
}
