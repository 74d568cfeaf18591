/*
 * A no-argument callback that shows a toast with the download-failure message on the captured
 * activity. DownloadFinishBannerCoroutine hands it to loadPoster as the failure path.
 */
package com.norsalix.art.activity;

import android.app.Activity;

import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadFailToastCallback extends Lambda implements Function0 {
    public final /* synthetic */ Activity activity;

    @Override
    public final Object invoke() {
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_fail, 0).show();
        return Unit.INSTANCE;
    }

    public DownloadFailToastCallback(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
