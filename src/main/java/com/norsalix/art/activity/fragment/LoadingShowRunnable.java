/*
 * Delayed step that shows a loading view only if the shared flag is still set when it runs;
 * LoadingHideCallback clears that flag, so a closed ad cancels the pending show.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.norsalix.art.view.LoadingView;
import kotlin.jvm.internal.Ref;

public final class LoadingShowRunnable implements Runnable {
    public final Ref.BooleanRef loadingFlag;
    public final View loadingView;
    public LoadingShowRunnable(Ref.BooleanRef loadingFlag, LoadingView loadingView) {
        this.loadingFlag=loadingFlag;
        this.loadingView = loadingView;
    }
    @Override
    public final void run () {
        if(this.loadingFlag.element){
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
