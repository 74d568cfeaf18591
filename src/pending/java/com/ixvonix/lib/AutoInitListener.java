/*
 * When a feature check reports enabled, this switches EventRules on and refreshes it, unless
 * CrashGuard has flagged that class. Any throwable is passed to CrashGuard.
 */
package com.ixvonix.lib;

public final class AutoInitListener implements FeatureChecker.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        // A disabled result does nothing, so the flag keeps whatever value it had.
        if (enabled) {
            boolean previous = EventRules.enabled;
            if (!CrashGuard.isCrashing(EventRules.class)) {
                try {
                    EventRules.enabled = true;
                    EventRules.refresh();
                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(EventRules.class, throwable);
                }
            }
        }
    }
}
