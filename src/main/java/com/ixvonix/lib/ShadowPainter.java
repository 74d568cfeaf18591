/*
 * Holds the paints, path and colours used to draw a shadow. setBaseColor turns one colour into
 * three variants that differ only in alpha and gives the ambient one to shadowPaint.
 */
package com.ixvonix.lib;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ShadowPainter {
    /**
     * These static arrays are shared by every instance.
     */
    public static final int[] ambientColors = new int[4];
    public static final float[] ambientPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public int ambientAlpha;
    @NonNull
    public final Paint blurPaint;
    public Paint clearPaint;
    @NonNull
    public final Paint fillPaint;
    public int penumbraAlpha;
    public final Path path;
    public int spotAlpha;
    @NonNull
    public final Paint shadowPaint;
    public static final int[] tmpColors = new int[3];
    public static final float[] shadowPositions = new float[]{0.0F, 0.5F, 1.0F};

    public ShadowPainter() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // Must come after shadowPaint is created, since setBaseColor sets that paint's colour.
        this.setBaseColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint's settings, so it must follow the FILL style being set.
        this.blurPaint = new Paint(this.fillPaint);
    }

    public final void setBaseColor(int color) {
        // setAlphaComponent keeps the colour's RGB and replaces its alpha with 68 or 20 out of
        // 255, or with 0 for a fully transparent variant.
        this.ambientAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.spotAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.penumbraAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.ambientAlpha);
    }
}
