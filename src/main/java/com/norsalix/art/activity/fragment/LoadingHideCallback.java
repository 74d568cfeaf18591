package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * Ends loading when the ad is closed; reward events are ignored.
 */
public final class LoadingHideCallback extends AdListeners.RewardedListener {
    public final BooleanHolder loadingFlag;
    public final View loadingView;
    public final ComposeNodeFactory<Unit> onClosed;

    public LoadingHideCallback(BooleanHolder p0, View p1, ComposeNodeFactory<Unit> p2) {
        loadingFlag = p0;
        loadingView = p1;
        onClosed = p2;
        super();
    }
    @Override
    public void onAdClosed () {
        // The flag is cleared before hiding the view, so a delayed LoadingShowRunnable cannot show
        // it again.
        this.loadingFlag.value = false;
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.onClosed.invoke();
    }
    @Override
    public void onRewarded (int p0, @Nullable String p1) {
    }
}
