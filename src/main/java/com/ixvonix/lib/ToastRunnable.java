/*
 * Shows a short download failure or download complete toast on the given activity when run, chosen
 * by action.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.widget.Toast;

import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class ToastRunnable implements Runnable {
  /** 0 shows the download failure toast, any other value the download complete toast. */
  public final int action;
  public final Activity activity;

  public ToastRunnable(Activity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Only 0 selects the failure message; action 1 or -1, for example, falls to default and shows
    // the completion message.
    switch (action) {
      case 0:
        ToastHelper.Companion.makeText(activity, R.string.toast_message_download_fail, Toast.LENGTH_SHORT).show();
        return;
      default:
        ToastHelper.Companion.makeText(activity, R.string.toast_message_download_complete, Toast.LENGTH_SHORT).show();
        return;
    }
  }
}
