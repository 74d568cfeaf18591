package com.ixvonix.lib;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the library title's wiggle. The wiggle repeats until it is cancelled, so nothing is
 * done when it ends.
 */
public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
}
