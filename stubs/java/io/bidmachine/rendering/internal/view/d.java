// Stand-in for a BidMachine rendering view helper (io.bidmachine.rendering.internal.view.d;
// BidMachine is not served here): no ad is ever rendered, so its click hook does nothing.
package io.bidmachine.rendering.internal.view;

import android.view.View;

public final class d {
    private d() {
    }

    public static void a(d view, View v) {
    }
}
