/*
 * Click listener for the settings screen that selects its behaviour by the id given at
 * construction. Id 0 opens AddWidgetActivity and logs an event. Any other id sets both rating
 * fields on the shared RatingPrompt instance to 3, shows its dialog and logs a click event
 * carrying a button-text bundle. Activity starts go through startActivityChecked.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Only 0 selects the add-widget branch; every other value falls to the default rating branch.
     */
    public final int listenerId;
    public final SettingsActivity settingsActivity;

    public SettingsClickListener2(SettingsActivity settingsActivity, int i) {
        this.listenerId = i;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (listenerId) {
            case 0:
                SettingsActivity settingsActivity = this.settingsActivity;
                int i = SettingsActivity.INITIAL_STATE;
                // Throws if the listener was built without an activity, before anything starts or
                // is logged.
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                int i2 = AddWidgetActivity.NO_VALUE;
                startActivityChecked(settingsActivity, new Intent(settingsActivity, AddWidgetActivity.class));
                EventLogger.logEvent("Settings_AddWidget_onClick");
                if (!PreferenceUtils.getBoolean(settingsActivity, "prefIsFirstClickAddWidget", false)) {
                    PreferenceUtils.putBoolean(settingsActivity, "prefIsFirstClickAddWidget", false);
                    return;
                }
                return;
            default:
                SettingsActivity settingsActivity2 = this.settingsActivity;
                int i3 = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // Both fields are set before showDialog, so the dialog sees the value 3 when it
                // opens.
                RatingPrompt.instance.selectedRating = 3;
                RatingPrompt.instance.showReason = 3;
                RatingPrompt.instance.showDialog(settingsActivity2);
                Bundle bundle = BundleFactory.bundleOf("btn_text", "rate us");
                EventLogger.logEvent(bundle, "Settings_onClick");
                return;
        }
    }

    /**
     * A null intent returns silently after logging, without starting anything. A non-null intent
     * is first passed to BrandSafetyUtils.detectAdClick and only then started on the given
     * context.
     */
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
