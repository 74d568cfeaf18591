/*
 * Task whose onRun makes one static call chosen by kind: 0 calls adform.video.a.o and 1 calls
 * adform.video.a.z, each on adForm cast to adform.video.a.
 */
package com.ixvonix.lib;

public final class AdformCleanupTask implements io.bidmachine.rendering.internal.j {
    public final int kind;
    public final io.bidmachine.rendering.internal.adform.a adForm;

    public AdformCleanupTask(io.bidmachine.rendering.internal.adform.a adForm, int kind) {
        this.kind = kind;
        this.adForm = adForm;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                io.bidmachine.rendering.internal.adform.video.a.o((io.bidmachine.rendering.internal.adform.video.a) this.adForm);
                return;
            case 1:
                io.bidmachine.rendering.internal.adform.video.a.z((io.bidmachine.rendering.internal.adform.video.a) this.adForm);
                return;
            // Every other kind, such as 2 or -1, calls adform.html.a.g, so adForm must then be an
            // adform.html.a or the cast throws ClassCastException.
            default:
                io.bidmachine.rendering.internal.adform.html.a.g((io.bidmachine.rendering.internal.adform.html.a) this.adForm);
                return;
        }
    }
}
