package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.GreetCardGuideDialog;

/**
 * Click listener of the greeting card guide dialog; kind 0 is its close button.
 */
public final class GreetGuideClickListener implements View.OnClickListener {
    public final GreetCardGuideDialog dialog;
    public final int kind;

    public GreetGuideClickListener(GreetCardGuideDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind does nothing.
        if (this.kind == 0) {
            // Logged like the check button (HeaderClickListener case 5), then the dialog closes.
            Bundle bundle = BundleFactory.bundleOf("button", "close");
            EventLogger.logEvent(bundle, "TaskFinishedActivity_ShareDialog_onClick");
            // Allowing state loss keeps a click that comes after the state is saved from throwing.
            // The dismissal may then be lost on restore.
            this.dialog.dismissAllowingStateLoss();
        }
    }
}
