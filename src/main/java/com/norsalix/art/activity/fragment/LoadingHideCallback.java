/*
 * Ad listener that ends a loading state when the ad closes: it clears the shared flag, hides the
 * loading view and runs the onClosed action.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class LoadingHideCallback extends AdManager.AdEventListener {
    public final Ref.BooleanRef loadingFlag;
    public final View loadingView;
    public final Function0<Unit> onClosed;

    public LoadingHideCallback(Ref.BooleanRef loadingFlag, View loadingView, Function0<Unit> onClosed) {
        this.loadingFlag = loadingFlag;
        this.loadingView = loadingView;
        this.onClosed = onClosed;
    }
    @Override
    public void onAdClosed () {
        // Clearing the flag first stops a LoadingShowRunnable that runs later from showing the
        // view again.
        this.loadingFlag.element = false;
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.onClosed.invoke();
    }
    @Override
    public void onUserRewarded (int amount, @Nullable String type) {
    }
}
