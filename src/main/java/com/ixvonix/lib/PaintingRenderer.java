package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;

import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.disposables.Disposable;
import kotlin.Pair;

/**
 * Draws a painting task for its view. The filled sections live in a base bitmap the size of the
 * picture: each executed section is painted with the pixels of the finished picture (or its
 * group's colour when the finished picture can't be read). The outlines of the sections form the
 * contour that the view draws in tiles.
 *
 * Load states: 0 idle, 2 loading resources, 3 resources loaded, 1 ready to draw, 4 failed.
 */
public final class PaintingRenderer {
    public static final int UNSET = -1;
    public static int DEBUG = 0;
    private static final float PREVIEW_MAX_WIDTH = 512f;

    /** Told when the renderer has something new to show. */
    public interface ReadyCallback {
        void onFinished();
    }

    /** Progress of loading the drawing resources. */
    public interface RenderCallback {
        void onStart();

        void onComplete();

        void onError(Throwable throwable);
    }

    /** Told when a section has been painted into the base bitmap. */
    public interface SectionCallback {
        void onResult(boolean success, Section section);
    }

    /**
     * A section ready to be drawn: its bounds, its outline moved to the bounds' corner and a paint
     * holding its pixels. Bounds, path and paint are null when there is nothing to draw.
     */
    public static final class SectionDrawer {
        public final Section section;
        public final RectF bounds;
        public final Path path;
        public final Paint paint;

        public SectionDrawer(Section section, RectF bounds, Path path, Paint paint) {
            this.section = section;
            this.bounds = bounds;
            this.path = path;
            this.paint = paint;
        }
    }

    public final PaintingTask task;
    /**
     * Written from the executor and the main thread and read by the view, so volatile makes each
     * write visible at once; the values are those listed in the class comment.
     */
    public volatile int loadState;
    /**
     * Weak so the renderer never keeps the view alive; once the view is gone notifyReady does
     * nothing.
     */
    public WeakReference<ReadyCallback> hookRef;
    public BitmapRegionDecoder regionDecoder;
    public BitmapRegionDecoder fallbackDecoder;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public Bitmap baseBitmap;
    public Bitmap finishBitmap;
    public Canvas canvas;
    public Bitmap cachedBitmap;
    public boolean hasCachedBitmap;
    public boolean svgLoaded;
    public Disposable svgJob;
    public Disposable pdfJob;
    public PdfRenderer.Page pdfPage;
    public float patternWidth = 1.0f;
    /**
     * Concurrent because drawSection takes entries out on the executor while recycleCache walks
     * and clears them on the caller's thread.
     */
    public final Map<Section, Bitmap> sectionBitmapCache = new ConcurrentHashMap<>();
    public final ArrayList<Pair<Bitmap, RectF>> pendingBitmaps = new ArrayList<>();
    /**
     * Synchronized because loadResources rewrites it on the executor thread; iterating it still
     * needs a synchronized block on the list itself.
     */
    public final List<PathPaintItem> groups = Collections.synchronizedList(new ArrayList<>());
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint boundMaskPaint = new Paint();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final PaintingTask.OnActivatedGroupChangedListener groupListener = new PaintingTask.OnActivatedGroupChangedListener() {
        @Override
        public void onActivatedGroupChanged(int groupId, boolean isGroupLocked) {
            notifyReady();
        }
    };

    /**
     * One worker runs loads, base-bitmap builds, section paints and the decoder cleanup in
     * submission order, so a section queued after a load is painted only once that load has
     * finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PaintingRenderer(PaintingTask task) {
        this.task = task;
        this.labelPaint.setColor(0xff757575);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.activePaint.setColor(0xffbdbdbd);
        this.activePaint.setStyle(Paint.Style.FILL);
        this.boundMaskPaint.setColor(0xfff5f5f5);
    }

    public final boolean isPrepared() {
        // Needs state 1 and a built bitmap; after release the state is 0, so a renderer that still
        // holds its bitmap reports not prepared.
        return this.loadState == 1 && this.baseBitmap != null;
    }

    public final boolean isReady() {
        return isPrepared();
    }

    /** Whether the finished picture is read at the picture's own size. */
    public final boolean isDecoderValid() {
        // The scales are plain divisions of decoder size by task size, so they equal 1.0 exactly
        // only when the sizes match: 1500 over 1500 passes, 1499 over 1500 (about 0.99933) fails.
        return this.regionDecoder != null && this.scaleX == 1.0f && this.scaleY == 1.0f;
    }

    public final float getWidthScale() {
        BitmapRegionDecoder decoder = this.regionDecoder;
        // Example: a 750-pixel-wide finished picture for a 1500-wide task gives 0.5; with no
        // decoder the scale stays 1.0.
        return decoder != null ? decoder.getWidth() / (float) this.task.getWidth(2048) : 1.0f;
    }

    public final float getHeightScale() {
        BitmapRegionDecoder decoder = this.regionDecoder;
        return decoder != null ? decoder.getHeight() / (float) this.task.getHeight(2048) : 1.0f;
    }

    /**
     * The smallest label size, in view pixels, still worth drawing.
     */
    public final float minLabelTextSize(float viewScale) {
        // The same 6 dp in pixels is returned whatever viewScale is.
        return DensityUtils.dpToPx(6.0f);
    }

    private void notifyReady() {
        WeakReference<ReadyCallback> ref = this.hookRef;
        ReadyCallback callback = ref != null ? ref.get() : null;
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Loads the drawing resources off the main thread: the finished picture's decoder, the
     * outlines and the base bitmap with the executed sections. The callback hears of it on the
     * main thread.
     */
    public final void prepareDrawingResourcesAsync(Context context, RenderCallback callback) {
        // Only the application context reaches the worker, so a queued load holds no activity.
        final Context appContext = context.getApplicationContext();
        // Set on the caller's thread before the job is queued, so isPrepared turns false at once
        // and stays false until the main thread sets 1.
        this.loadState = 2;
        if (callback != null) {
            callback.onStart();
        }
        this.executor.execute(() -> {
            try {
                loadResources(appContext);
                // State 3 is set on the worker between loading and building; isPrepared ignores
                // it.
                this.loadState = 3;
                buildBaseBitmap();
                this.mainHandler.post(() -> {
                    // State 1 and the group listener are set on the main thread only after the
                    // whole build succeeded, so a failed load never registers the listener.
                    this.loadState = 1;
                    this.task.addOnActivatedGroupChangedListener(this.groupListener);
                    if (callback != null) {
                        callback.onComplete();
                    }
                    notifyReady();
                });
            } catch (Throwable throwable) {
                // Any Throwable, including an out-of-memory error from the bitmap, ends in state 4
                // on the main thread; a partly built base bitmap is kept.
                this.mainHandler.post(() -> {
                    this.loadState = 4;
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                });
            }
        });
    }

    /**
     * Builds the base bitmap in the background once the resources are loaded, then tells the view.
     */
    public static void prepareInBackground(PaintingRenderer renderer) {
        // Queued behind any job already on the executor; it repaints every executed section over
        // the existing bitmap and sets state 1 whatever the earlier state was.
        renderer.executor.execute(() -> {
            renderer.buildBaseBitmap();
            renderer.mainHandler.post(() -> {
                renderer.loadState = 1;
                renderer.notifyReady();
            });
        });
    }

    private void loadResources(Context context) throws Exception {
        String finishedPath = this.task.getFinishedImagePath(context);
        // Opened once per renderer, so a second load reuses both decoders. Both read the same
        // file; a missing file leaves them null and sections fall back to their group colours.
        if (this.regionDecoder == null && new File(finishedPath).exists()) {
            this.regionDecoder = BitmapRegionDecoder.newInstance(finishedPath, false);
            this.fallbackDecoder = BitmapRegionDecoder.newInstance(finishedPath, false);
        }
        // Recomputed on every load from the current decoder; with no decoder both stay 1.0.
        this.scaleX = getWidthScale();
        this.scaleY = getHeightScale();
        int width = this.task.getWidth(2048);
        // Outlines are a thousandth of the picture's width, so they keep their look at any size.
        float strokeWidth = Math.max(width / 1024f, 0.5f);
        // Cleared first so a repeated load rebuilds the outlines instead of adding a second copy.
        this.groups.clear();
        for (SectionGroup group : this.task.getSectionGroupSet()) {
            // Locked on the section list, which other threads change; the other loops in this
            // class copy it under the same lock.
            synchronized (group.sectionList) {
                for (Section section : group.sectionList) {
                    if (section != null) {
                        this.groups.add(new PathPaintItem(section.getPath(), Color.BLACK, strokeWidth));
                    }
                }
            }
        }
        this.svgLoaded = true;
    }

    private synchronized void buildBaseBitmap() {
        if (this.baseBitmap == null) {
            // RGB_565 uses 2 bytes per pixel and has no alpha: a 1000 x 1500 picture takes
            // 3,000,000 bytes, half of what ARGB_8888 needs.
            Bitmap bitmap = Bitmap.createBitmap(this.task.getWidth(2048), this.task.getHeight(2048), Bitmap.Config.RGB_565);
            // A new bitmap is zero-filled, which in RGB_565 is black; erasing makes unpainted
            // areas white.
            bitmap.eraseColor(Color.WHITE);
            this.baseBitmap = bitmap;
            // The same object as baseBitmap, not a copy, so recycling either one recycles both.
            this.finishBitmap = bitmap;
            this.canvas = new Canvas(bitmap);
        }
        for (SectionGroup group : this.task.getSectionGroupSet()) {
            List<Section> sections;
            synchronized (group.sectionList) {
                // Copied under the lock so the slow decoding below runs without blocking writers
                // of the list.
                sections = new ArrayList<>(group.sectionList);
            }
            for (Section section : sections) {
                if (section != null && this.task.isSectionExecuted(section)) {
                    drawSection(section, group.delegateColor);
                }
            }
        }
    }

    /**
     * Not locked on the lists; the first group holding the section gives the colour, and gray
     * means no group holds it.
     */
    private int groupColorOf(Section section) {
        for (SectionGroup group : this.task.getSectionGroupSet()) {
            if (group.sectionList.contains(section)) {
                return group.delegateColor;
            }
        }
        return Color.GRAY;
    }

    /**
     * Paints one section into the base bitmap with the finished picture's pixels.
     */
    private synchronized void drawSection(Section section, int color) {
        Canvas target = this.canvas;
        // Null after release, so a paint still queued at release does nothing.
        if (target == null) {
            return;
        }
        RectF bounds = section.getBounds();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Removed, not read, so a cached bitmap is used once; the next paint of the same section
        // decodes again.
        Bitmap sectionBitmap = this.sectionBitmapCache.remove(section);
        BitmapRegionDecoder decoder = this.regionDecoder;
        // Empty bounds or a recycled decoder skip decoding, and the section gets its group colour
        // instead.
        if (sectionBitmap == null && decoder != null && !decoder.isRecycled() && bounds.width() > 0 && bounds.height() > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Left and top round down, right and bottom round up, so the region covers the whole
            // section. At scale 0.5, left 10.4 gives 5 and right 20.2 gives ceil(10.1) = 11.
            Rect rect = new Rect((int) (bounds.left * this.scaleX), (int) (bounds.top * this.scaleY),
                    (int) Math.ceil(bounds.right * this.scaleX), (int) Math.ceil(bounds.bottom * this.scaleY));
            // Clipped to the finished picture so a section touching the edge is not read past it.
            rect.intersect(0, 0, decoder.getWidth(), decoder.getHeight());
            if (!rect.isEmpty()) {
                sectionBitmap = decoder.decodeRegion(rect, options);
            }
        }
        if (sectionBitmap != null) {
            if (!isDecoderValid()) {
                // Scales the region back to picture units: at scale 0.5 a 6-pixel-wide region
                // becomes 12; max(1, ...) keeps a tiny region from rounding to zero.
                sectionBitmap = Bitmap.createScaledBitmap(sectionBitmap,
                        Math.max(1, Math.round(sectionBitmap.getWidth() / this.scaleX)),
                        Math.max(1, Math.round(sectionBitmap.getHeight() / this.scaleY)), true);
            }
            BitmapShader shader = new BitmapShader(sectionBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // Shifted to the same truncated corner the region started from, so the pixels line up
            // with the path, which is drawn in picture coordinates.
            matrix.setTranslate((int) bounds.left, (int) bounds.top);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        } else {
            paint.setColor(color);
        }
        target.drawPath(section.getPath(), paint);
    }

    /**
     * Paints the section, then reports it: at once when instant, else after the reveal's 300 ms.
     */
    public final void renderSection(Section section, SectionCallback callback, boolean instant) {
        // A null section fails at once on the caller's thread and nothing is queued.
        if (section == null) {
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }
        // The colour is looked up on the caller's thread before the job is queued.
        final int color = groupColorOf(section);
        this.executor.execute(() -> {
            boolean success = true;
            try {
                drawSection(section, color);
            } catch (Throwable throwable) {
                ErrorReporter.report(throwable);
                success = false;
            }
            final boolean result = success;
            // notifyReady and the callback both run on the main thread; the delay counts from the
            // end of the paint, not from the call.
            this.mainHandler.postDelayed(() -> {
                notifyReady();
                if (callback != null) {
                    callback.onResult(result, section);
                }
            }, instant ? 0L : 300L);
        });
    }

    /**
     * Draws the base bitmap with its corner at offsetX, offsetY, scaled from picture units.
     */
    public final void drawPreview(Canvas canvas, float offsetX, float offsetY, float scale) {
        Bitmap bitmap = this.baseBitmap;
        // Nothing is drawn until state 1; after release the bitmap is skipped even if it is not
        // recycled.
        if (bitmap == null || bitmap.isRecycled() || !isPrepared()) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0f, 0f, this.bitmapPaint);
        canvas.restore();
    }

    /**
     * A copy of the painted picture, or null before it exists.
     */
    public final synchronized Bitmap exportBitmap(Context context) {
        Bitmap bitmap = this.baseBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // An immutable ARGB_8888 copy, so the caller may keep it after release; the lock keeps a
        // section paint from landing mid-copy.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * The preview of the painting so far: the painted sections with every outline on top, at most
     * 512 pixels wide.
     */
    public final synchronized Bitmap renderFinishImage(int taskType, Context context) {
        Bitmap base = this.baseBitmap;
        int width = this.task.getWidth(2048);
        int height = this.task.getHeight(2048);
        // Only ever shrinks: a 1024-wide task gives 0.5 and a 512-pixel preview, while a 400-wide
        // task keeps scale 1.0.
        float scale = Math.min(1.0f, PREVIEW_MAX_WIDTH / (float) width);
        Bitmap preview = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        Canvas target = new Canvas(preview);
        target.drawColor(Color.WHITE);
        target.scale(scale, scale);
        if (base != null && !base.isRecycled()) {
            target.drawBitmap(base, 0f, 0f, this.bitmapPaint);
        }
        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.BLACK);
        // Divided by the scale so the outline is as many pixels wide on the preview as on the full
        // picture: width 1024 gives 1 unit, at scale 0.5 that is 2 units, drawn as 1 preview
        // pixel.
        outline.setStrokeWidth(Math.max(width / 1024f, 0.5f) / scale);
        for (SectionGroup group : this.task.getSectionGroupSet()) {
            List<Section> sections;
            synchronized (group.sectionList) {
                sections = new ArrayList<>(group.sectionList);
            }
            for (Section section : sections) {
                if (section != null) {
                    target.drawPath(section.getPath(), outline);
                }
            }
        }
        return preview;
    }

    /**
     * Shows this renderer in the painting screen's view again, e.g. after the screen changed.
     */
    public final void attach(com.norsalix.art.activity.PaintingTaskActivity activity) {
        // A renderer not yet in state 1 is not handed to the view.
        if (isPrepared()) {
            activity.taskView.setDrawingFacility(this);
        }
    }

    public final void recycleCache() {
        // Recycles every cached section bitmap; a later paint of those sections decodes its region
        // again.
        for (Bitmap bitmap : this.sectionBitmapCache.values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        this.sectionBitmapCache.clear();
    }

    /**
     * Frees the decoders, bitmaps and jobs; the renderer draws nothing after this.
     */
    public final void release() {
        // Set first, so isPrepared and drawPreview stop at once, before anything is freed.
        this.loadState = 0;
        if (this.svgJob != null && !this.svgJob.isDisposed()) {
            this.svgJob.dispose();
        }
        if (this.pdfJob != null && !this.pdfJob.isDisposed()) {
            this.pdfJob.dispose();
        }
        recycleCache();
        // Queued on the executor and locked, so the decoders are recycled only after the paints
        // already queued have run, and never during one.
        this.executor.execute(() -> {
            synchronized (this) {
                if (this.regionDecoder != null) {
                    this.regionDecoder.recycle();
                }
                if (this.fallbackDecoder != null) {
                    this.fallbackDecoder.recycle();
                }
                this.canvas = null;
            }
        });
        for (Pair<Bitmap, RectF> item : this.pendingBitmaps) {
            item.getFirst().recycle();
        }
        this.pendingBitmaps.clear();
        // Jobs already queued still run; any later execute, such as renderSection after release,
        // throws RejectedExecutionException.
        this.executor.shutdown();
    }
}
