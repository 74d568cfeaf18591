// Stand-in for the player-controls helper bundled in AppLovin's ExoPlayer copy
// (com.applovin.exoplayer2.ui.b; AppLovin is not served here): its animator hook does nothing.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public final class b {
    private b() {
    }

    public static void a(b controls, ValueAnimator animator) {
    }
}
