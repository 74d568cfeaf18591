/*
 * Click listener for two settings-screen buttons, chosen by the action code given at construction.
 * Action 0 behaves like the back key. Every other code opens the feedback screen and logs a
 * Settings_onClick event whose bundle has btn_text set to "contact us". The feedback screen is
 * started through startActivityTracked, which logs the call and passes the intent to an ad-click
 * check before starting it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener3 implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener3(SettingsActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                startActivityTracked(this.activity, new Intent(this.activity, FeedbackActivity.class));
                // The event tells the buttons apart only by this btn_text value, so another button
                // reusing this listener with a non-zero action would be logged the same way.
                Bundle bundle = BundleFactory.bundleOf("btn_text", "contact us");
                EventLogger.logEvent(bundle, "Settings_onClick");
                return;
             }

        }
    }

    // Starts the activity through the ad-click detection wrapper.
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped here, so it is neither checked nor started, and no exception is
        // thrown.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

}
