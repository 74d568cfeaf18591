package com.ixvonix.lib;

import com.norsalix.art.view.PaintingTaskView;

/**
 * Image events of the painting view: once the contour image is ready the view works out where the
 * picture sits and redraws; load errors are logged.
 */
public final class ImageEventListener implements TiledScaleImageView.OnImageEventListener {

    public final PaintingTaskView view;

    public ImageEventListener(PaintingTaskView view) {
        this.view = view;
    }

    @Override
    public final void onReady() {
        // The viewport is worked out before the redraw, so the redraw uses the place where the
        // picture now sits.
        this.view.updateViewport();
        this.view.invalidate();
    }

    @Override
    public final void onImageLoaded() {
        // A later image load needs only a redraw; the viewport set in onReady stays as it is.
        this.view.invalidate();
    }

    @Override
    public final void onImageLoadError(Exception e) {
        AppLog.warning("PaintingTaskView", "image load failed", e);
    }

    @Override
    public final void onTileLoadError(Exception e) {
        AppLog.warning("PaintingTaskView", "tile load failed", e);
    }
}
