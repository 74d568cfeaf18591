package com.ixvonix.lib;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.norsalix.art.activity.QuestionnaireActivity;

/**
 * The buttons of the questionnaire's SSL error dialog: without an activity (OK) the page load goes
 * on; with the activity (cancel) the load is cancelled and the questionnaire closes.
 */
public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final QuestionnaireActivity activity;

    public SslErrorDialogListener(SslErrorHandler handler, QuestionnaireActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity == null) {
            handler.proceed();
        } else {
            // The SSL handler must be answered; here the load is cancelled before the
            // questionnaire closes.
            handler.cancel();
            activity.finish();
        }
    }
}
