/*
 * Task whose onRun forwards target and param to one of two static methods chosen by type. Type 0
 * casts them to the html a class and ViewGroup for a.w. Any other type casts them to controller b
 * and AdPhaseParams for b.a. A mismatched pair throws ClassCastException.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;

import io.bidmachine.rendering.model.AdPhaseParams;

public final class AdRenderTask implements io.bidmachine.rendering.internal.j {

    public final int type;
    public final Object target;
    public final Object param;

    public AdRenderTask(int type, Object target, Object param) {
        this.type = type;
        this.target = target;
        this.param = param;
    }

    @Override
    public final void onRun() {
        switch (type) {
            case 0:
                io.bidmachine.rendering.internal.adform.html.a.w((io.bidmachine.rendering.internal.adform.html.a) target,
                        (ViewGroup) param);
                return;
            default:
                io.bidmachine.rendering.internal.controller.b.a((io.bidmachine.rendering.internal.controller.b) target,
                        (AdPhaseParams) param);
                return;
        }
    }
}
