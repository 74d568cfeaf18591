/*
 * An animator listener that overrides nothing, so every animator event falls through to the
 * adapter's empty default callbacks.
 */
package com.ixvonix.lib;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public EmptyAnimatorListener() {
    }
}
