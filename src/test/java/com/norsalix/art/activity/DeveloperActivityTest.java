/*
 * Runs the developer screens on Robolectric. Each test first stores "0" as the forced value of
 * admin_version_code, then opens SettingsActivity or DeveloperActivity and checks that the screen
 * stays open. The first test follows the whole route: ten version taps, the remote-config list,
 * and the event-report switch with the component it enables. The others store a flag first and
 * check that the matching switch shows it and that opening the screen leaves the stored value in
 * place. Static flags a test sets are reset in finally, since they outlive the test in the same
 * process.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.model.EventItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With the admin version lowered through the remote-config screen's forced value, ten taps on the
 * version in settings open the developer screen; it shows the remote-config defaults and switches
 * the event report on.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {

    @Test
    public void versionTapsOpenDeveloperScreens() {
        Context app = ApplicationProvider.getApplicationContext();
        // The forced value is kept under the key prefixed with prefFirebaseForceValue_; every test
        // in this class writes it before any screen opens.
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_version_code", "0");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Exactly ten clicks; the started activity is read only after the last one.
        for (int i = 0; i < 10; i++) {
            settings.tvVersion.performClick();
        }
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(DeveloperActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, so the developer screen gets exactly what settings sent.
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class, open).setup().get();
        assertFalse(developer.isFinishing());

        developer.tvShowFirebase.performClick();
        Intent verify = shadowOf(developer).getNextStartedActivity();
        FirebaseVerificationActivity verification = Robolectric.buildActivity(FirebaseVerificationActivity.class, verify).setup().get();
        // The forced key appears among the keys the verification list shows.
        assertTrue(verification.firebaseAdapter.getKeys().contains("admin_version_code"));

        developer.switchReportEvent.performClick();
        assertTrue(PreferenceUtils.getBoolean(app, "prefEventReportToServer", false));
        // Switching the report on also enables EventReportActivity as a package component, besides
        // storing the preference.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, EventReportActivity.class)));
        EventReportActivity report = Robolectric.buildActivity(EventReportActivity.class).setup().get();
        // A report screen built right after starts with empty text.
        assertEquals("", report.tvText.getText().toString());
    }

    @Test
    public void paintGroupSwitchKeepsItsStoredValueWhenTheScreenOpens() {
        Context app = ApplicationProvider.getApplicationContext();
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_version_code", "0");
        PreferenceUtils.putBoolean(app, "prefPaintGroup", true);
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        assertFalse(developer.isFinishing());
        // Both the switch and the stored preference stay true, so setting up the screen does not
        // write the switch's default over the stored value.
        assertTrue(developer.switchPaintGroup.isChecked());
        assertTrue(PreferenceUtils.getBoolean(app, "prefPaintGroup", false));
    }

    @Test
    public void ignoreVipSwitchKeepsTheFlagOnWhenTheScreenOpens() {
        Context app = ApplicationProvider.getApplicationContext();
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_version_code", "0");
        // The companion flag and FeatureFlags.isIgnoreVip are both set before setup and both reset
        // in finally, because both are static.
        DeveloperActivity.Companion.setIgnoreVipEnabled(true);
        FeatureFlags.isIgnoreVip = true;
        try {
            DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
            assertTrue(developer.switchIgnoreVip.isChecked());
            assertTrue(DeveloperActivity.Companion.getIgnoreVipEnabled());
            assertTrue(FeatureFlags.isIgnoreVip);
        } finally {
            DeveloperActivity.Companion.setIgnoreVipEnabled(false);
            FeatureFlags.isIgnoreVip = false;
        }
    }

    @Test
    public void puzzleEventSwitchKeepsTheDebuggingKeyWhenTheScreenOpens() {
        Context app = ApplicationProvider.getApplicationContext();
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_version_code", "0");
        // The preference, the companion flag and the debugging key are all set, so the screen
        // starts with a stored key to keep.
        PreferenceUtils.putBoolean(app, "prefDebugAllPuzzleEvent", true);
        EventItem.Companion.setDebuggingAllPuzzleEvent(true);
        EventItem.Companion.setDebuggingPuzzleEventKey("puzzle1");
        try {
            DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
            assertTrue(developer.switchPuzzleEvent.isChecked());
            // The key itself must survive setup, not only the checked state of the switch.
            assertEquals("puzzle1", EventItem.Companion.getDebuggingPuzzleEventKey());
        } finally {
            EventItem.Companion.setDebuggingAllPuzzleEvent(false);
            EventItem.Companion.setDebuggingPuzzleEventKey("");
        }
    }
}
