package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.CouponListFragment;
import com.norsalix.art.activity.fragment.HighlightAreasSettingsDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsActionListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsActionListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    /**
     * Each case reads the activity again with its own type, so one field serves the back press,
     * the fragment manager and the settings callback.
     */
    @Override
    public final void onClick(View view) {
        // Action 0 goes back, 1 opens the coupon list, 2 opens the terms page in a browser, and
        // every other value opens the highlight settings dialog.
        switch (this.action) {
            case 0: {
                ComponentActivity activity = this.activity;
                int marker = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                FragmentActivity activity = this.activity;
                int marker = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CouponListFragment dialog = new CouponListFragment();
                // Not cancelable, so the dialog closes only through its own controls.
                dialog.setCancelable(false);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The tag lets the fragment manager find this dialog later by name.
                dialog.show(supportFragmentManager, "remain_coupons");
                return;
            }
            case 2: {
                SettingsActivity activity = this.activity;
                int marker = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the link; a toast reports it instead.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://app.example/paint_color_terms.html"));
                    startActivityTracked(activity, intent);
                } catch (ActivityNotFoundException e) {
                    // 0 is the value of Toast.LENGTH_SHORT, which the other settings listener
                    // passes by name.
                    ToastHelper.Companion.makeText(activity, R.string.toast_message_no_browser, 0).show();
                }
                return;
            }
            default: {
                SettingsActivity activity = this.activity;
                int marker = SettingsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HighlightAreasSettingsDialog dialog = new HighlightAreasSettingsDialog();
                Bundle bundle = new Bundle();
                // Opened from settings with show_gray set to 0.
                bundle.putInt("show_gray", 0);
                dialog.setArguments(bundle);
                dialog.setCancelable(false);
                // The listener is set before show so the dialog can report changes back to the
                // activity.
                dialog.resultListener = activity.settingsCallback;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The tag lets the fragment manager find this dialog later by name.
                dialog.show(supportFragmentManager, "settings_dialog");
                return;
            }
        }
    }

    // Starts the activity after reporting the intent to the ad click tracker.
    public static void startActivityTracked(Context context, Intent intent) {
        // Every call logs, including calls with a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored after logging, with no start and no tracking.
        if (intent == null) {
            return;
        }
        // The click is reported before the start, so it is counted even when startActivity then
        // throws.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        // Exceptions from startActivity reach the caller, which catches ActivityNotFoundException.
        context.startActivity(intent);
    }
}
