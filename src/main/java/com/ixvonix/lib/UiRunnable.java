package com.ixvonix.lib;

import android.app.Activity;
import android.widget.Toast;

import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Posted to the UI thread when saving a picture to the gallery fails: kind 1 tells the user the
 * picture could not be saved.
 */
public final class UiRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public UiRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 1 shows a toast; any other kind makes run do nothing.
        if (kind == 1) {
            ToastHelper.makeText(activity, R.string.toast_message_download_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
