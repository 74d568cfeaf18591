/*
 * Prepares one section for drawing. It decodes that section's part of the source image into a
 * shared bitmap holder, wraps the bitmap in a repeating BitmapShader, and moves the section's path
 * so its bounds start at the origin. The result is a PaintingRenderer.SectionDrawer. A section the
 * renderer's task marks as executed, a missing canvas or a missing bitmap gives a SectionDrawer
 * with only the section set. A null section gives null.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Ref;

public final class ExecutingSectionDrawTask implements Callable {
    public final Section section;
    public final PaintingRenderer renderer;
    /**
     * Shared slot for the decoded region. Once this task or another task holding the same ref has
     * filled it, no further decoding happens.
     */
    public final Ref.ObjectRef<Bitmap> bitmapHolder;
    /**
     * These factors map section bounds into the decoder's pixel coordinates. When the decoder is
     * not valid, the decoded bitmap is divided by them again.
     */
    public final float scaleX;
    public final float scaleY;

    public ExecutingSectionDrawTask(Section section, PaintingRenderer renderer, Ref.ObjectRef<Bitmap> bitmapHolder, float scaleX, float scaleY) {
        this.section = section;
        this.renderer = renderer;
        this.bitmapHolder = bitmapHolder;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Section section = this.section;
        if (section != null && !this.renderer.task.isSectionExecuted(section)) {
            long currentTimeMillis = System.currentTimeMillis();
            PaintingRenderer paintingRenderer = this.renderer;
            if (paintingRenderer.canvas != null) {
                Section section2 = this.section;
                Ref.ObjectRef<Bitmap> ref = this.bitmapHolder;
                float scaleX = this.scaleX;
                float scaleY = this.scaleY;
                RectF bounds = section2.getBounds();
                BitmapRegionDecoder bitmapRegionDecoder = paintingRenderer.regionDecoder;
                // Decoding happens only if a decoder exists, nothing is cached yet, and the
                // decoder is not recycled. Example: bounds 10,20,110,70 with both scales 2 decode
                // the rectangle 20,40,220,140, and the int casts truncate any fractions.
                if (bitmapRegionDecoder != null && ref.element == null && !bitmapRegionDecoder.isRecycled()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 stores 2 bytes per pixel and has no alpha channel.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    ref.element = bitmapRegionDecoder.decodeRegion(new Rect((int) (bounds.left * scaleX), (int) (bounds.top * scaleY), (int) (bounds.right * scaleX), (int) (bounds.bottom * scaleY)), options);
                }
                Bitmap bitmap = ref.element;
                if (bitmap != null) {
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                    Paint paint2 = new Paint(1);
                    if (paintingRenderer.isDecoderValid()) {
                        paint2.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    } else {
                        // Shrinks the region back by the scale factors. For example, a 200x100
                        // region with scales 2 becomes 100x50, so the shader tile matches the
                        // section's unscaled size.
                        paint2.setShader(new BitmapShader(Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scaleX), (int) (bitmap.getHeight() / scaleY), false), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    Path path = section2.getPath();
                    // Shifts the path by minus the bounds' top-left corner, so it lines up with
                    // the shader tile, which starts at the bitmap's origin.
                    path.offset(-bounds.left, -bounds.top);
                    AppLog.debug("zh4", new StringBuilder("drawExecutingSection take ").append(System.currentTimeMillis() - currentTimeMillis).append(" ms ").toString());
                    return new PaintingRenderer.SectionDrawer(section2, bounds, path, paint2);
                }
            }
            AppLog.debug("zh4", new StringBuilder("drawExecutingSection take ").append(System.currentTimeMillis() - currentTimeMillis).append(" ms ").toString());
        }
        Section section3 = this.section;
        if (section3 != null) {
            // Fallback drawer whose bounds, path and paint are all null.
            return new PaintingRenderer.SectionDrawer(section3, null, null, null);
        }
        return null;
    }
}
