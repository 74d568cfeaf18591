/*
 * When the feature check reports enabled, sets FeatureModule.enabled and calls enable, unless
 * CrashGuard has marked the module crashed. Any Throwable from enabling is reported to CrashGuard
 * instead of propagating.
 */
package com.ixvonix.lib;

public final class InitListener implements FeatureChecker.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            Class<FeatureModule> cls = FeatureModule.class;
            if (CrashGuard.isMarkedCrashed(cls)) {
                return;
            }
            try {
                FeatureModule.enabled = true;
                FeatureModule.enable();
            } catch (Throwable th) {
                CrashGuard.reportCrash(cls, th);
            }
        }
    }
}
