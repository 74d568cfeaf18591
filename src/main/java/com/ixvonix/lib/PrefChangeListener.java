package com.ixvonix.lib;

import android.content.SharedPreferences;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.SettingsActivity;

/**
 * Keeps the settings screen in step with its preferences while it is open (its dialogs and a
 * cloud settings restore write them): a changed key re-runs the matching setup of the screen.
 */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsActivity activity;
    public final int mode;

    public PrefChangeListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key (preferences cleared) is ignored.
        if (key == null) {
            return;
        }
        // Keys not listed here are ignored. Each case must match its preference key exactly.
        switch (key) {
            case "prefHighlightAreaPattern":
                activity.setupHighlightAreas();
                break;
            case "prefFinishedVibration":
                // Each setup re-reads its own preference, so only the changed row is refreshed.
                activity.setupVibration();
                break;
            case "prefShowDoubleHints":
                activity.setupDoubleHints();
                break;
            case "prefShowCompleteInLibrary":
                activity.setupShowComplete();
                break;
            case "prefAnimEffectThumbnail":
                // The effect row exists only while the app is not ready, as in onCreate.
                if (!PaintingApplication.appReady) {
                    activity.setupEffectThumbnail();
                }
                break;
            default:
                break;
        }
    }
}
