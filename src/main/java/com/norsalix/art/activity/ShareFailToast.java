/*
 * Failure callback for poster sharing. Each invocation shows the share-failed toast on the given
 * activity with duration argument 0 and returns Unit.
 */
package com.norsalix.art.activity;

import android.app.Activity;

import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareFailToast extends Lambda implements Function0 {

    public final Activity activity;
    public ShareFailToast(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ToastHelper.Companion.makeText(activity, R.string.toast_message_share_fail, 0).show();
        return Unit.INSTANCE;
    }
}
