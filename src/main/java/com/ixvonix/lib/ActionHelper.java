package com.ixvonix.lib;

/**
 * Gate in front of a user action: the action runs in its callback's onProceed once it may go ahead.
 */
public final class ActionHelper {
    /**
     * Not instantiable; only the nested Callback type is used.
     */
    private ActionHelper() {
    }

    /** The action to run once it is allowed. */
    public abstract static class Callback {
        public abstract void onProceed();
    }
}
