package com.ixvonix.lib;

import com.norsalix.art.view.StoreBannerView;

import java.util.TimerTask;

/**
 * The store banner's periodic refresh: each tick, run on the Timer's thread, asks the banner view
 * to redraw on the UI thread.
 */
public final class StoreBannerTask extends TimerTask {
    public final StoreBannerView view;

    public StoreBannerTask(StoreBannerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // postInvalidate may be called off the UI thread, which this Timer thread is; invalidate
        // must not be.
        view.postInvalidate();
    }
}
