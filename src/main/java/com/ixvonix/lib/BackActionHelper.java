package com.ixvonix.lib;

/**
 * Steps taken when the user leaves a screen with back; the callback hears when they are done.
 */
public final class BackActionHelper {
    private BackActionHelper() {
    }

    /** Told when the back steps are done and the screen may close. */
    public abstract static class Callback {
        /**
         * An abstract class, not an interface, so implementations must extend it.
         */
        public abstract void onComplete();
    }
}
