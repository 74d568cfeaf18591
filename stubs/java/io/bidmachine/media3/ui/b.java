// Stand-in for BidMachine's media3 player-controls helper (io.bidmachine.media3.ui.b; BidMachine
// is not served here): its click, layout and animator hooks do nothing.
package io.bidmachine.media3.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class b {
    private b() {
    }

    public static void c(b controls, View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void d(b controls, ValueAnimator animator) {
    }

    public static void f(b controls, ValueAnimator animator) {
    }

    public static void k(b controls, View v) {
    }
}
