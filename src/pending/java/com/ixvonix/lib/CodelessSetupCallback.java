/*
 * Callback whose a() starts codeless event setup for an app id, but only when the settings flag h
 * and the SDK-wide codeless setting are both on. It checks v30's flag g, sets it, then hands a u30
 * task for the app id to the SDK executor, so no task is queued while g stays set. Any Throwable
 * is passed to rc0.a with v30's class instead of propagating.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

public final class CodelessSetupCallback implements vz4.a {
    public final String appId;
    public final b91 config;

    public CodelessSetupCallback(b91 settings, String str) {
        this.config = settings;
        this.appId = str;
    }

    public final void a() {
        // A null config counts as disabled rather than throwing.
        boolean enabledInSettings = this.config != null && this.config.h;
        boolean codelessEnabled = FacebookSdk.getCodelessSetupEnabled();
        if (enabledInSettings && codelessEnabled) {
            String id = this.appId;
            if (!rc0.b(v30.class)) {
                try {
                    if (!rc0.b(v30.class)) {
                        try {
                            // Starts the codeless setup only once.
                            if (!v30.g) {
                                // Setting g before queuing means a second call skips submission
                                // even if the first task has not run yet.
                                v30.g = true;
                                FacebookSdk.getExecutor().execute(new u30(id));
                            }
                        } catch (Throwable th) {
                            rc0.a(v30.class, th);
                        }
                    }
                } catch (Throwable th2) {
                    rc0.a(v30.class, th2);
                }
            }
        }
    }
}
