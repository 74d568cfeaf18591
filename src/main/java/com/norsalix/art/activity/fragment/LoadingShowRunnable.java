package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.BooleanHolder;
import com.norsalix.art.view.LoadingView;

/**
 * A delayed show of the loading view; the view appears only if the flag is still true when this
 * runs.
 */
public final class LoadingShowRunnable implements Runnable {
    public final BooleanHolder loadingFlag;
    public final View loadingView;
    public LoadingShowRunnable(BooleanHolder p0, LoadingView p1) {
        loadingFlag=p0;
        loadingView = p1;
    }
    @Override
    public final void run () {
        if(this.loadingFlag.value){
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
