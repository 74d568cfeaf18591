/*
 * Deferred callback that runs one of three rendering actions on a stored target, chosen by kind.
 * The target's runtime type must match the kind.
 */
package com.ixvonix.lib;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewRunnable4 implements io.bidmachine.rendering.internal.j {
    public final Object target;
    public final int kind;

    @Override
    public final void onRun() {
        // Kind 0 expects an AdView, kind 1 the HTML ad form and any other value the video ad form;
        // a mismatched target throws ClassCastException.
        switch (kind) {
            case 0: {
                AdView.m((AdView) target);
                return;
            }
            case 1: {
                io.bidmachine.rendering.internal.adform.html.a.h((io.bidmachine.rendering.internal.adform.html.a) target);
                return;
            }
            default: {
                ((io.bidmachine.rendering.internal.adform.video.a) target).w();
            }
        }
    }

    public AdViewRunnable4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
