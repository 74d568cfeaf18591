package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.SettingsSkinDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Settings rows: action 0 (remove ads) opens the store, 1 opens the privacy policy in a browser,
 * any other value (the skin row) opens the skin dialog.
 */
public final class SettingsActionListener2 implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public SettingsActionListener2(SettingsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // A null store intent is ignored by startActivityTracked. The event below is still
                // logged.
                SettingsActionListener.startActivityTracked(activity,
                        BaseBillingActivity.PriceHelper.createStoreIntent(activity, false));
                // Logged after the start attempt, whatever its outcome.
                EventLogger.logEvent("setting_store_onClick");
                return;
            }
            case 1: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://app.example/paint_color_privacy.html"));
                    SettingsActionListener.startActivityTracked(activity, intent);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.makeText(activity, R.string.toast_message_no_browser, Toast.LENGTH_SHORT).show();
                }
                // The click is logged even when no browser was found, because logging comes after
                // the try block.
                Bundle bundle = BundleFactory.bundleOf("btn_text", "privacy policy");
                EventLogger.logEvent(bundle, "Settings_onClick");
                return;
            }
            default: {
                SettingsSkinDialog dialog = new SettingsSkinDialog();
                // Not cancelable, so the dialog closes only through its own controls.
                dialog.setCancelable(false);
                // The settings upload runs when the dialog reports a change.
                dialog.resultListener = activity.settingsCallback;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The tag lets the fragment manager find this dialog later by name.
                dialog.show(fragmentManager, "settings_skin");
                Bundle bundle = BundleFactory.bundleOf("btn_text", "skin");
                EventLogger.logEvent(bundle, "Settings_onClick");
                return;
            }
        }
    }
}
