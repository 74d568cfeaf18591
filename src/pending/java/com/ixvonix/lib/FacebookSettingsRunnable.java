/*
 * Each guarded step checks isMarkedCrashed first and sends any Throwable to reportCrash, so a
 * failing step does not escape run.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

/**
 * Loads the app settings and marks them initialized unless the settings for the
 * application context are flagged restricted; failures go to the crash shield.
 */
public final class FacebookSettingsRunnable implements Runnable {
    @Override
    public final void run() {
        if (CrashShieldHelper.isMarkedCrashed(this)) {
            return;
        }
        try {
            FetchedSettings settings = FetchedSettings.fromContext(FacebookSdk.getApplicationContext());
            // The 1/0 test returns early only when settings exist and restricted is true; null
            // settings count as unrestricted.
            if ((settings == null || !settings.restricted ? 1 : 0) == 0) {
                return;
            }
            if (!CrashShieldHelper.isMarkedCrashed(AppSettingsLoader.class)) {
                try {
                    AppSettingsLoader.loadSettings();
                } catch (Throwable th) {
                    CrashShieldHelper.reportCrash(AppSettingsLoader.class, th);
                }
            }
            boolean trueBool = true;
            // The crash mark is checked again after loading, so anything reportCrash records for a
            // failed load can stop the flag from being set.
            if (!CrashShieldHelper.isMarkedCrashed(AppSettingsLoader.class)) {
                try {
                    AppSettingsLoader.initialized = Boolean.valueOf(trueBool);
                } catch (Throwable th2) {
                    CrashShieldHelper.reportCrash(AppSettingsLoader.class, th2);
                }
            }
        } catch (Throwable th3) {
            CrashShieldHelper.reportCrash(this, th3);
        }
    }
}
