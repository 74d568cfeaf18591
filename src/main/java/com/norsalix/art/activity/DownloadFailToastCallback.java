package com.norsalix.art.activity;

import android.app.Activity;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.Unit;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * The failure callback for the poster load. It shows a download-failure toast on the captured
 * activity.
 */
public final class DownloadFailToastCallback extends FunctionBase implements ComposeNodeFactory {
    public final /* synthetic */ Activity activity;

    @Override
    public final Object invoke() {
        ToastHelper.Companion.makeTextFromResource(this.activity, R.string.toast_message_download_fail, 0).show();
        return Unit.INSTANCE;
    }

    public DownloadFailToastCallback(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
