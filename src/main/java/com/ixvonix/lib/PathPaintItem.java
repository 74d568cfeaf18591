package com.ixvonix.lib;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One outline of a picture's contour with its fill and stroke paints. The outline keeps its
 * original form; scale and translate place a working copy, {@link #path}, for drawing.
 */
public final class PathPaintItem {
    public Path path = new Path();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth = 1.0f;
    public float offsetX;
    public float offsetY;
    private Path originalPath;
    private float currentScale = 1.0f;
    private final RectF bounds = new RectF();

    public PathPaintItem() {
        // Nothing is drawn until a style sets FILL or STROKE.
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStyle(Paint.Style.FILL);
    }

    public PathPaintItem(Path path, int strokeColor, float strokeWidth) {
        this();
        // The path is copied, so later scaling and moving never change the caller's path.
        this.path = new Path(path);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(strokeColor);
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokeWidth = strokeWidth;
        // The bounds take in half the stroke width on each side.
        updateBounds(true);
    }

    /**
     * The first call snapshots the working path, moved by offsetX and offsetY. Later calls return
     * that snapshot, so offsets set afterwards are not applied.
     */
    private Path original() {
        if (this.originalPath == null) {
            this.originalPath = new Path(this.path);
            if (this.offsetX != 0f || this.offsetY != 0f) {
                this.originalPath.offset(this.offsetX, this.offsetY);
            }
        }
        return this.originalPath;
    }

    /**
     * Sets the working outline to the original one scaled by factor; the stroke scales with it.
     */
    public final void scale(float factor) {
        Matrix matrix = new Matrix();
        matrix.setScale(factor, factor);
        // Each scale starts from the original, so factors don't compound: scale(2) then scale(3)
        // gives 3 times the original, not 6.
        Path scaled = new Path(original());
        scaled.transform(matrix);
        this.path = scaled;
        this.currentScale = factor;
        // The stroke scales with the outline: strokeWidth 1.5 at factor 2 gives 3.
        this.fillPaint.setStrokeWidth(this.strokeWidth * factor);
        this.strokePaint.setStrokeWidth(this.strokeWidth * factor);
        updateBounds(true);
    }

    /** Moves the working outline by dx, dy. */
    public final void translate(float dx, float dy) {
        this.path.offset(dx, dy);
        // The bounds move with the path instead of being recomputed.
        this.bounds.offset(dx, dy);
    }

    /** Moves the working outline by x, y from its scaled place. */
    public final void moveTo(float x, float y) {
        // The outline is rebuilt from the original first, so x and y are measured from the scaled
        // place and do not add up: two moveTo(5, 0) calls leave it 5 over, not 10.
        scale(this.currentScale);
        translate(x, y);
    }

    public final void setOpacity(float opacity) {
        // Opacity is clamped to 0..1 before scaling to 0..255; 0.5 gives round(127.5) = 128.
        int alpha = Math.round(Math.max(0f, Math.min(1f, opacity)) * 255);
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
    }

    /** Recomputes the bounds of the working outline when refresh is set. */
    public final void updateBounds(boolean refresh) {
        if (refresh) {
            this.path.computeBounds(this.bounds, true);
            // A stroke of width 4 reaches 2 past the outline, so the bounds grow by 2 on every
            // side.
            float half = this.strokePaint.getStrokeWidth() / 2f;
            this.bounds.inset(-half, -half);
        }
    }

    public final RectF getBounds() {
        return this.bounds;
    }

    /** Whether the working outline, with its stroke, reaches into rect. */
    public final boolean isOverlap(Rect rect) {
        // RectF.intersects needs a true overlap; rectangles whose edges only touch do not count.
        return RectF.intersects(this.bounds, new RectF(rect));
    }
}
