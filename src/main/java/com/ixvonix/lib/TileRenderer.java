package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Draws the image of a {@link TiledScaleImageView} tile by tile: reports the full image size,
 * then renders any source rectangle at a sample size.
 */
public interface TileRenderer {

    /** Prepares the image and returns its full size in source pixels. */
    Point getImageSize(Context context, Uri uri) throws Exception;

    /** Renders the source rectangle, shrunk by sampleSize, into a new bitmap. */
    Bitmap renderTile(int sampleSize, Rect sRect);

    /**
     * The view renders tiles only while this is true.
     */
    boolean isReady();

    /**
     * Called on the view's background thread after tiles already queued there, and the renderer is
     * not used again afterwards.
     */
    void recycle();
}
