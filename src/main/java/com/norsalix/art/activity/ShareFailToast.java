package com.norsalix.art.activity;

import android.app.Activity;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.Unit;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Shown when the share poster cannot be loaded or composed.
 */
public final class ShareFailToast extends FunctionBase implements ComposeNodeFactory {

    public final Activity activity;
    public ShareFailToast(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // A duration of 0 is a short toast.
        ToastHelper.Companion.makeText(activity, R.string.toast_message_share_fail, 0).show();
        return Unit.INSTANCE;
    }
}
