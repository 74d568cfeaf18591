/*
 * Serves as an RxJava Single source that draws the part of a PDF page lying inside a view into a
 * new bitmap. The constructor captures the view geometry. subscribe reads the owner's pdfPage and
 * baseBitmap at subscription time, sizes the bitmap to the visible region, and draws the page with
 * a scale-then-shift matrix.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class PdfContourRenderer implements SingleOnSubscribe<Bitmap> {

    public final PaintingRenderer owner;
    public final float scale;
    public final float offsetX;
    public final int   viewWidth;
    public final float offsetY;
    public final int   viewHeight;

    public PdfContourRenderer(final PaintingRenderer owner, final float scale, final float offsetX, final int viewWidth, final float offsetY, final int viewHeight) {
        this.owner = owner;
        this.scale = scale;
        this.offsetX = offsetX;
        this.viewWidth = viewWidth;
        this.offsetY = offsetY;
        this.viewHeight = viewHeight;
    }

    // Renders the visible part of the PDF page into a bitmap and emits it unless the emitter is disposed.
    @Override
    public final void subscribe(final SingleEmitter<Bitmap> emitter) {
        PaintingRenderer owner = this.owner;
        float scale = this.scale;
        float offsetX = this.offsetX;
        int viewWidth = this.viewWidth;
        float offsetY = this.offsetY;
        int viewHeight = this.viewHeight;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // When the owner has no page open, nothing is rendered and the emitter gets no signal.
        PdfRenderer.Page page = owner.pdfPage;
        if (page != null) {
            long startTime = System.currentTimeMillis();
            Bitmap widthBitmap = owner.baseBitmap;
            // The scaled content size comes from baseBitmap, or from 2048 per side when it is
            // null. For example, a 1000-pixel-wide bitmap at scale 0.5 gives scaledWidth 500.
            float scaledWidth = (widthBitmap != null ? widthBitmap.getWidth() : 2048) * scale;
            Bitmap heightBitmap = owner.baseBitmap;
            float scaledHeight = (heightBitmap != null ? heightBitmap.getHeight() : 2048) * scale;
            float renderWidth;
            // For a non-negative offset the content starts inside the view, so the width is what
            // remains of the view, capped at the content. For a negative offset the left part is
            // off-screen. With scaledWidth 1024 and viewWidth 1080, offsetX 100 gives 980 and
            // offsetX -200 gives 824.
            if (offsetX >= 0.0F) {
                renderWidth = viewWidth - offsetX;
                if (renderWidth > scaledWidth) {
                    renderWidth = scaledWidth;
                }
            } else {
                renderWidth = scaledWidth + offsetX;
                float maxWidth = viewWidth;
                if (!(renderWidth < maxWidth)) {
                    renderWidth = maxWidth;
                }
            }
            float renderHeight;
            // Height follows the same two cases, using offsetY and viewHeight.
            if (offsetY >= 0.0F) {
                renderHeight = viewHeight - offsetY;
                if (renderHeight > scaledHeight) {
                    renderHeight = scaledHeight;
                }
            } else {
                renderHeight = scaledHeight + offsetY;
                float maxHeight = viewHeight;
                if (!(renderHeight < maxHeight)) {
                    renderHeight = maxHeight;
                }
            }
            AppLog.debug("zh4",
                    new StringBuilder("renderPdfContour, size: (").append(viewWidth).append(", ").append(viewHeight).append("), offset: (").append(offsetX).append(", ").append(offsetY)
                    .append("), scale: ").append(scale).append(", pdfSize: (").append(page.getWidth()).append(", ")
                    .append(page.getHeight()).append("), renderSize: (").append(renderWidth).append(", ").append(renderHeight).append(')')
                    .toString());
            // The casts drop the fraction, so 980.7 becomes 980. Bitmap.createBitmap throws when
            // either size is zero or less.
            int bitmapWidth = (int) renderWidth;
            int bitmapHeight = (int) renderHeight;
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(renderWidth\u2026 Bitmap.Config.ARGB_8888)");
            // Taking the smaller ratio keeps the page's aspect ratio, so the page fits inside the
            // scaled box without stretching.
            float realScale = Math.min(scaledWidth / page.getWidth(), scaledHeight / page.getHeight());
            // Only a negative offset shifts the drawing. offsetX -200 gives translateX 200, and
            // the page then moves 200 pixels left so that its off-screen part falls outside the
            // bitmap.
            int translateX = -Math.min(0, (int) offsetX);
            int translateY = -Math.min(0, (int) offsetY);
            Rect rect = new Rect(0, 0, bitmapWidth, bitmapHeight);
            AppLog.debug("zh4",
                    "realScale: " + realScale + ", destClip: [" + rect.left + ", " + rect.top + ", " + rect.right + ", "
                    + rect.bottom + "]");
            Matrix matrix = new Matrix();
            matrix.postScale(realScale, realScale);
            matrix.postTranslate(-(float) translateX, -(float) translateY);
            // Scale is applied before the shift, so the translation is in output pixels. Mode 1 is
            // PdfRenderer's display render mode.
            page.render(bitmap, rect, matrix, 1);
            AppLog.debug("zh4", "renderPdfContour takes " + (System.currentTimeMillis() - startTime) + " ms");
            // The emitter delivers at most once and skips a disposed subscriber.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(bitmap);
            }
        }
    }
}
