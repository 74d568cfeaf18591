// Stand-in for BidMachine's media3 player controls (io.bidmachine.media3.ui.PlayerControlView;
// BidMachine is not served here): its click hooks do nothing.
package io.bidmachine.media3.ui;

import android.view.View;

public class PlayerControlView {

    public static void a(PlayerControlView controls, View v) {
    }

    /** Settings-menu adapter of the controls. */
    public static final class b {
        public static void f(b adapter, View v) {
        }
    }

    /** Track-selection adapter of the controls. */
    public static final class h {
        public static void f(h adapter, View v) {
        }
    }
}
