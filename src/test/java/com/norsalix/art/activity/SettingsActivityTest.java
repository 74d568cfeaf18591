package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen stores its switches where the painting screen reads them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void vibrationSwitchIsStored() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        // The first launch's start-up (on the io dispatcher) writes the vibration default; the tap comes after it.
        EventScreensTest.waitFor(() -> PreferenceUtils.getDefaultPrefs().contains("prefFinishedVibration"));
        // The stored default is off.
        assertFalse(PreferenceUtils.getBoolean("prefFinishedVibration", false));
        // A single tap turns it on, and the value is written before performClick returns.
        settings.switchVibration.performClick();
        assertTrue(PreferenceUtils.getBoolean("prefFinishedVibration", false));
    }
}
