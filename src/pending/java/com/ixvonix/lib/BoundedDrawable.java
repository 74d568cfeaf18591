package com.ixvonix.lib;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * An object that can be drawn onto a {@link Canvas} and measured by computing its bounds.
 */
public interface BoundedDrawable extends Renderable {
  /**
   * Computes this object's bounds into the given rect.
   *
   * @param outRect the rect to compute
   * @param transform a transform to apply before computing bounds
   * @param useOpticalBounds flag passed on to the bounds computation
   */
  void getBounds(RectF outRect, Matrix transform, boolean useOpticalBounds);

  /**
   * Draws this object to the provided {@link Canvas}.
   *
   * @param canvas the Canvas to draw to
   * @param transform the additional transform matrix
   * @param parentAlpha the alpha value of the parent
   */
  void draw(Canvas canvas, Matrix transform, int parentAlpha);
}
