/*
 * Ready callback that invalidates the given PaintingTaskView when the painting renderer reports it
 * has finished, so the view redraws.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.PaintingTaskView;

public final class PaintingTaskInvalidator implements PaintingRenderer.ReadyCallback {

    public final PaintingTaskView view;

    public PaintingTaskInvalidator(PaintingTaskView view) {
        this.view = view;
    }

    @Override
    public final void onFinished() {
        view.invalidate();
    }
}
