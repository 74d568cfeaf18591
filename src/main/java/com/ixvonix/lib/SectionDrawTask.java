/*
 * Emits PaintingRenderer.SectionDrawer items for a list of sections when an Observable built on it
 * is subscribed. Each non-null section first has its cached bitmap taken from the owner's
 * sectionBitmapCache. If the owner's task has not executed the section, that bitmap or a freshly
 * decoded region becomes a shader paint, sent with the section's path moved to local coordinates.
 * Every non-null section then gets one more item with null bounds, path and paint, and the stream
 * completes unless already disposed.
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

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class SectionDrawTask implements ObservableOnSubscribe<PaintingRenderer.SectionDrawer> {
    /**
     * Raw list cast to Section elements in subscribe; a non-Section element throws
     * ClassCastException there, while null elements are skipped.
     */
    public final List sections;
    public final PaintingRenderer owner;
    /**
     * These factors multiply section bounds into decoder pixel coordinates; the fallback branch
     * divides bitmap sizes by them instead.
     */
    public final float scaleX;
    public final float scaleY;

    public SectionDrawTask(List sectionList, PaintingRenderer paintingRendererCore, float scaleX, float scaleY) {
        this.sections = sectionList;
        this.owner = paintingRendererCore;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void subscribe(ObservableEmitter<PaintingRenderer.SectionDrawer> emitter) {
        Iterable sections = this.sections;
        PaintingRenderer owner = this.owner;
        float sx = this.scaleX;
        float sy = this.scaleY;
        Intrinsics.checkNotNullParameter(sections, "$sectionList");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (Section section : (Iterable<Section>) sections) {
            if (section == null) {
                continue;
            }
            // The bitmap is removed before the executed check, so it leaves the cache even for
            // sections that will not be drawn.
            Bitmap sectionBitmap = (Bitmap) owner.sectionBitmapCache.remove(section);
            if (!owner.task.isSectionExecuted(section)) {
                long st = System.currentTimeMillis();

                RectF sectionBounds = section.getBounds();

                BitmapRegionDecoder regionDecoder = owner.regionDecoder;
                // Decodes only when nothing was cached. Bounds are scaled and truncated, e.g. left
                // 10.7 with sx 2 gives 21. RGB_565 stores two bytes per pixel and no alpha.
                if (regionDecoder != null && sectionBitmap == null && !regionDecoder.isRecycled()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    sectionBitmap = regionDecoder.decodeRegion(
                            new Rect(
                                    (int) (sectionBounds.left * sx),
                                    (int) (sectionBounds.top * sy),
                                    (int) (sectionBounds.right * sx),
                                    (int) (sectionBounds.bottom * sy)
                            ),
                            options
                    );
                }

                if (sectionBitmap != null) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    if (owner.isDecoderValid()) {
                        paint.setShader(new BitmapShader(
                                sectionBitmap,
                                Shader.TileMode.REPEAT,
                                Shader.TileMode.REPEAT)
                        );
                    } else {
                        // Shrinks by the same factors, e.g. a 200 × 100 bitmap with sx = sy = 2
                        // becomes 100 × 50.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                                sectionBitmap,
                                (int) (sectionBitmap.getWidth() / sx),
                                (int) (sectionBitmap.getHeight() / sy),
                                false);
                        paint.setShader(new BitmapShader(
                                scaledBitmap,
                                Shader.TileMode.REPEAT,
                                Shader.TileMode.REPEAT)
                        );
                    }

                    Path path = section.getPath();
                    // Moves the bounds' top-left corner to the origin, where the shader's first
                    // tile starts.
                    path.offset(-sectionBounds.left, -sectionBounds.top);
                    AppLog.debug("zh4", "drawExecutingSection take " + (System.currentTimeMillis() - st) + " ms ");
                    emitter.onNext(new PaintingRenderer.SectionDrawer(section, sectionBounds, path, paint));
                }
                AppLog.debug("zh4", "drawExecutingSection take " + (System.currentTimeMillis() - st) + " ms ");
            }
            // Sent for each non-null section, executed or not, including right after a drawing
            // item.
            emitter.onNext(new PaintingRenderer.SectionDrawer(section, null, null, null));
        }
        if (emitter.isDisposed()) {
            return;
        }
        // The emitter disposes itself after completing, even when onComplete throws.
        emitter.onComplete();
    }
}
