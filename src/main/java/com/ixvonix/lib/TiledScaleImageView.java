package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A zoomable, pannable view that shows a large image in tiles. The image comes from a
 * {@link TileRenderer} made by the decoder factory; tiles are rendered off the main thread at the
 * sample size that suits the current scale, and a whole-image base layer shows while they load.
 * Subclasses draw on top in onDraw and may draw under the tiles in drawActivatedSections.
 */
public class TiledScaleImageView extends View {

    /**
     * minScale() crops for CENTER_CROP. It uses minScale for CUSTOM only when that value is
     * positive, and otherwise fits the image inside the view.
     */
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;

    /**
     * In fitToBounds, INSIDE keeps the image covering the view, or inside it when smaller. OUTSIDE
     * lets the image move until it is just off screen. CENTER lets any image edge reach the view
     * centre.
     */
    public static final int PAN_LIMIT_INSIDE = 1;
    public static final int PAN_LIMIT_OUTSIDE = 2;
    public static final int PAN_LIMIT_CENTER = 3;

    /**
     * Passed to state listeners. This class sends only ANIM and TOUCH.
     */
    public static final int ORIGIN_ANIM = 1;
    public static final int ORIGIN_TOUCH = 2;
    public static final int ORIGIN_FLING = 3;

    /** Listener for changes of scale and centre. */
    public interface OnStateChangedListener {
        void onScaleChanged(float newScale, int origin);

        void onCenterChanged(int origin, PointF newCenter);
    }

    /** Listener for the image's loading events. */
    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);
    }

    /** Told how a scale and centre animation ended. */
    public interface OnAnimationEventListener {
        void onComplete();

        void onInterruptedByUser();

        void onInterruptedByNewAnim();
    }

    /**
     * Animates to a scale and a source point at the view centre. A newer animation, or a touch
     * when interruptible, stops it.
     */
    public final class AnimationBuilder {
        public final float targetScale;
        public final PointF targetSCenter;
        public long duration = 500L;
        public boolean interruptible = true;
        public OnAnimationEventListener listener;

        public AnimationBuilder(float scale, PointF sCenter) {
            this.targetScale = scale;
            this.targetSCenter = sCenter;
        }

        public void start() {
            // Without a ready image there is no centre to start from, so nothing runs and no
            // listener is called.
            if (!isImageReady()) {
                return;
            }
            if (runningAnimation != null) {
                ValueAnimator previous = runningAnimation;
                AnimationBuilder previousBuilder = runningBuilder;
                // The fields are cleared before cancel. The cancelled animator's end callback then
                // finds it is no longer current and skips onComplete and the tile refresh.
                runningAnimation = null;
                runningBuilder = null;
                previous.cancel();
                if (previousBuilder != null && previousBuilder.listener != null) {
                    previousBuilder.listener.onInterruptedByNewAnim();
                }
            }
            final float startScale = scale;
            final PointF startCenter = getCenter();
            // Only the end scale is clamped here. fitToBounds may still pull the target centre
            // back on each frame.
            final float endScale = limitedScale(this.targetScale);
            final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(this.duration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                // For example, a start of 1.0, an end of 3.0 and a fraction of 0.5 give 2.0. The
                // decelerate interpolator shapes the fraction.
                float currentScale = startScale + (endScale - startScale) * fraction;
                float centerX = startCenter.x + (this.targetSCenter.x - startCenter.x) * fraction;
                float centerY = startCenter.y + (this.targetSCenter.y - startCenter.y) * fraction;
                scale = currentScale;
                // Puts the source centre at the view centre: translate = view centre - source
                // centre × scale. For example, 500 - 200 × 2 = 100.
                vTranslate.set(getWidth() / 2f - centerX * currentScale, getHeight() / 2f - centerY * currentScale);
                fitToBounds(false);
                notifyScaleChanged(ORIGIN_ANIM);
                notifyCenterChanged(ORIGIN_ANIM);
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the animator that is still registered completes. A replaced or
                    // interrupted one has already been cleared.
                    if (runningAnimation == animator) {
                        runningAnimation = null;
                        runningBuilder = null;
                        // Tiles are refreshed once at the end, not on every frame.
                        refreshRequiredTiles();
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                }
            });
            runningAnimation = animator;
            runningBuilder = this;
            animator.start();
        }
    }

    /** Makes the tile renderer for an image. */
    public interface DecoderFactory {
        /**
         * setImage casts the result to TileRenderer. Any other type throws ClassCastException,
         * which is reported as an image load error.
         */
        Object create();
    }

    /**
     * sRect is in source pixels. A failed tile is not retried until initialiseTiles builds new
     * tiles.
     */
    private static final class Tile {
        final Rect sRect;
        final int sampleSize;
        Bitmap bitmap;
        boolean loading;
        boolean failed;

        Tile(Rect sRect, int sampleSize) {
            this.sRect = sRect;
            this.sampleSize = sampleSize;
        }
    }

    public OnImageEventListener imageEventListener;
    public OnStateChangedListener stateChangedListener;
    public View.OnLongClickListener longClickListener;
    public Paint bitmapPaint;
    /**
     * The size of a tile bitmap in pixels. At sample size n, a tile covers n times as many source
     * pixels in each direction.
     */
    public int maxTileWidth = 2048;
    public int maxTileHeight = 2048;
    /** Whether the image is measured and shown. */
    public boolean ready;

    protected float scale;
    protected final PointF vTranslate = new PointF();
    protected int sWidth;
    protected int sHeight;

    private float minScale;
    private float maxScale = 2.0f;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private int panLimit = PAN_LIMIT_INSIDE;
    /**
     * A value of 0 or less turns off the dpi adjustment in requiredSampleSize.
     */
    private int minimumTileDpi = -1;
    private boolean quickScaleEnabled = true;
    private boolean debug;
    private boolean readySent;
    private DecoderFactory regionDecoderFactory;
    private TileRenderer decoder;
    private Uri uri;
    private int fullSampleSize;
    private final Map<Integer, List<Tile>> tileMap = new LinkedHashMap<>();
    /**
     * A single thread runs size lookups, renders and recycles in the order they were submitted. A
     * renderer's recycle therefore runs after the renders queued before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScaleGestureDetector scaleDetector;
    private final PointF lastTouch = new PointF();
    private boolean panning;
    private ValueAnimator runningAnimation;
    private AnimationBuilder runningBuilder;
    /**
     * Every recycle increments this, so the result of an older setImage is discarded when it
     * arrives.
     */
    private int imageGeneration;

    public TiledScaleImageView(Context context) {
        this(context, null);
    }

    public TiledScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public final void setQuickScaleEnabled(boolean enabled) {
        this.quickScaleEnabled = enabled;
    }

    public final void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public final void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public final float getMaxScale() {
        return this.maxScale;
    }

    public final float getMinScale() {
        return minScale();
    }

    public final void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        if (isImageReady()) {
            fitToBounds(true);
            invalidate();
        }
    }

    public final void setPanLimit(int panLimit) {
        this.panLimit = panLimit;
    }

    public final void setMinimumTileDpi(int minimumTileDpi) {
        this.minimumTileDpi = minimumTileDpi;
    }

    public final void setDebug(boolean debug) {
        this.debug = debug;
    }

    public final void setOnStateChangedListener(OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public final void setOnImageEventListener(OnImageEventListener listener) {
        this.imageEventListener = listener;
    }

    public final void setRegionDecoderFactory(DecoderFactory factory) {
        this.regionDecoderFactory = factory;
    }

    public final float getScale() {
        return this.scale;
    }

    public final int getSWidth() {
        return this.sWidth;
    }

    public final int getSHeight() {
        return this.sHeight;
    }

    public final boolean isImageReady() {
        return this.readySent && this.sWidth > 0 && this.sHeight > 0;
    }

    /**
     * Whether the subclass has what it draws; until then only the background shows.
     */
    public boolean isTaskReady() {
        return true;
    }

    /**
     * Drawn under the tiles, in view coordinates.
     */
    public void drawActivatedSections(Canvas canvas) {
    }

    /**
     * Shows the image: the renderer is made and measured in the background, then the view fits
     * the image and reports ready.
     */
    public final void setImage(ImageSources source) {
        // recycle increments the generation first, so the generation captured on the next line
        // belongs to this call.
        recycle(false);
        final int generation = this.imageGeneration;
        this.uri = source.uri;
        final DecoderFactory factory = this.regionDecoderFactory;
        // Without a factory nothing loads and no event is sent; only the uri is kept.
        if (factory == null) {
            return;
        }
        final Context context = getContext();
        final Uri imageUri = this.uri;
        executor.execute(() -> {
            try {
                TileRenderer renderer = (TileRenderer) factory.create();
                Point size = renderer.getImageSize(context, imageUri);
                mainHandler.post(() -> {
                    // A stale renderer is recycled on the executor, not on the main thread.
                    if (generation == this.imageGeneration) {
                        onImageInited(renderer, size.x, size.y);
                    } else {
                        executor.execute(renderer::recycle);
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (imageEventListener != null) {
                        imageEventListener.onImageLoadError(e);
                    }
                });
            }
        });
    }

    private void onImageInited(TileRenderer renderer, int width, int height) {
        this.decoder = renderer;
        this.sWidth = width;
        this.sHeight = height;
        // Reset so that checkReady fits the new image. If the view has no size yet, onSizeChanged
        // or onDraw tries again.
        this.readySent = false;
        requestLayout();
        invalidate();
        checkReady();
    }

    private void checkReady() {
        if (!this.readySent && this.decoder != null && this.sWidth > 0 && this.sHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            this.readySent = true;
            this.ready = true;
            this.scale = minScale();
            this.vTranslate.set((getWidth() - this.sWidth * this.scale) / 2f, (getHeight() - this.sHeight * this.scale) / 2f);
            fitToBounds(true);
            initialiseTiles();
            if (this.imageEventListener != null) {
                this.imageEventListener.onReady();
                this.imageEventListener.onImageLoaded();
            }
            notifyScaleChanged(ORIGIN_ANIM);
            notifyCenterChanged(ORIGIN_ANIM);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After ready, a resize clamps the scale to the new minimum and re-centres a small image.
        if (this.readySent) {
            fitToBounds(true);
            notifyCenterChanged(ORIGIN_ANIM);
        } else {
            checkReady();
        }
    }

    /**
     * Frees the tiles and the renderer; with newImage false the view keeps its image uri.
     */
    public void recycle(boolean newImage) {
        synchronized (this.tileMap) {
            for (List<Tile> tiles : this.tileMap.values()) {
                for (Tile tile : tiles) {
                    if (tile.bitmap != null) {
                        tile.bitmap.recycle();
                        tile.bitmap = null;
                    }
                }
            }
            this.tileMap.clear();
        }
        TileRenderer renderer = this.decoder;
        this.decoder = null;
        this.imageGeneration++;
        if (renderer != null) {
            // Recycled on the executor, after any tile renders already queued for it.
            executor.execute(renderer::recycle);
        }
        this.readySent = false;
        this.ready = false;
        this.sWidth = 0;
        this.sHeight = 0;
        this.scale = 0f;
        this.vTranslate.set(0f, 0f);
        if (newImage) {
            this.uri = null;
        }
    }

    public final void recycle() {
        recycle(true);
    }

    /**
     * Example: content of 1080×1920 and an image of 2000×4000 give min(0.54, 0.48) = 0.48 to fit
     * inside, or 0.54 for CENTER_CROP. Before measuring, this returns minScale if it is positive,
     * otherwise 1.
     */
    private float minScale() {
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (this.sWidth <= 0 || this.sHeight <= 0 || vw <= 0 || vh <= 0) {
            return this.minScale > 0 ? this.minScale : 1f;
        }
        if (this.minimumScaleType == SCALE_TYPE_CENTER_CROP) {
            return Math.max(vw / (float) this.sWidth, vh / (float) this.sHeight);
        } else if (this.minimumScaleType == SCALE_TYPE_CUSTOM && this.minScale > 0) {
            return this.minScale;
        }
        return Math.min(vw / (float) this.sWidth, vh / (float) this.sHeight);
    }

    private float limitedScale(float targetScale) {
        // The upper bound never falls below the minimum. With a minimum of 0.48 and a maximum of
        // 2, a target of 5 gives 2 and a target of 0.1 gives 0.48.
        return Math.min(Math.max(minScale(), targetScale), Math.max(minScale(), this.maxScale));
    }

    /**
     * Keeps the scale within its limits and the image within the pan limit.
     */
    protected final void fitToBounds(boolean center) {
        this.scale = limitedScale(this.scale);
        float scaleWidth = this.sWidth * this.scale;
        float scaleHeight = this.sHeight * this.scale;
        int vw = getWidth();
        int vh = getHeight();
        float minX;
        float maxX;
        float minY;
        float maxY;
        if (this.panLimit == PAN_LIMIT_CENTER) {
            minX = vw / 2f - scaleWidth;
            maxX = vw / 2f;
            minY = vh / 2f - scaleHeight;
            maxY = vh / 2f;
        } else if (this.panLimit == PAN_LIMIT_OUTSIDE) {
            minX = -scaleWidth;
            maxX = vw;
            minY = -scaleHeight;
            maxY = vh;
        } else {
            // Example: a view 1000 wide with the image scaled to 1500 lets x range over [-500, 0].
            // Scaled to 600, the range is [0, 400], and centring fixes x at 200.
            minX = Math.min(0f, vw - scaleWidth);
            maxX = Math.max(0f, vw - scaleWidth);
            minY = Math.min(0f, vh - scaleHeight);
            maxY = Math.max(0f, vh - scaleHeight);
            if (center) {
                if (scaleWidth < vw) {
                    minX = maxX = (vw - scaleWidth) / 2f;
                }
                if (scaleHeight < vh) {
                    minY = maxY = (vh - scaleHeight) / 2f;
                }
            }
        }
        this.vTranslate.x = Math.min(Math.max(this.vTranslate.x, minX), maxX);
        this.vTranslate.y = Math.min(Math.max(this.vTranslate.y, minY), maxY);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (!isImageReady()) {
            return;
        }
        float oldScale = this.scale;
        float newScale = limitedScale(oldScale * factor);
        // The source point under the focus stays under the focus.
        float sx = (focusX - this.vTranslate.x) / oldScale;
        float sy = (focusY - this.vTranslate.y) / oldScale;
        this.scale = newScale;
        this.vTranslate.set(focusX - sx * newScale, focusY - sy * newScale);
        fitToBounds(false);
        // At a scale limit only the centre is reported.
        if (newScale != oldScale) {
            notifyScaleChanged(ORIGIN_TOUCH);
        }
        notifyCenterChanged(ORIGIN_TOUCH);
        invalidate();
    }

    /**
     * Sets scale and the source point shown at the view centre.
     */
    public final void setScaleAndCenter(float newScale, PointF sCenter) {
        if (!isImageReady()) {
            return;
        }
        this.scale = limitedScale(newScale);
        // With a null centre the translation stays as it is, so the scale changes about the view's
        // top-left corner.
        if (sCenter != null) {
            this.vTranslate.set(getWidth() / 2f - sCenter.x * this.scale, getHeight() / 2f - sCenter.y * this.scale);
        }
        fitToBounds(false);
        notifyScaleChanged(ORIGIN_ANIM);
        notifyCenterChanged(ORIGIN_ANIM);
        invalidate();
    }

    /**
     * Back to the whole image at the minimum scale, centred.
     */
    public final void resetScaleAndCenter() {
        if (!isImageReady()) {
            return;
        }
        this.scale = minScale();
        this.vTranslate.set((getWidth() - this.sWidth * this.scale) / 2f, (getHeight() - this.sHeight * this.scale) / 2f);
        fitToBounds(true);
        notifyScaleChanged(ORIGIN_ANIM);
        notifyCenterChanged(ORIGIN_ANIM);
        invalidate();
    }

    public final PointF getCenter() {
        // Returns null before the image is ready. AnimationBuilder.start checks readiness first.
        return viewToSourceCoord(new PointF(), getWidth() / 2f, getHeight() / 2f);
    }

    private void notifyScaleChanged(int origin) {
        if (this.stateChangedListener != null) {
            this.stateChangedListener.onScaleChanged(this.scale, origin);
        }
    }

    private void notifyCenterChanged(int origin) {
        if (this.stateChangedListener != null) {
            this.stateChangedListener.onCenterChanged(origin, getCenter());
        }
    }

    /**
     * Maps a source point to view coordinates into target; null before the image is ready.
     */
    public final PointF sourceToViewCoord(PointF target, float sx, float sy) {
        if (!isImageReady()) {
            return null;
        }
        // Example: source (100, 50) at scale 2 with translate (10, 20) maps to (210, 120).
        target.set(sx * this.scale + this.vTranslate.x, sy * this.scale + this.vTranslate.y);
        return target;
    }

    /**
     * Maps a view point to source coordinates into target; null before the image is ready.
     */
    public final PointF viewToSourceCoord(PointF target, float vx, float vy) {
        if (!isImageReady()) {
            return null;
        }
        target.set((vx - this.vTranslate.x) / this.scale, (vy - this.vTranslate.y) / this.scale);
        return target;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isImageReady()) {
            // Before the image is ready, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        // The pinch detector sees every event before the pan handling, so both can act on the same
        // move.
        this.scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (this.runningAnimation != null && this.runningBuilder != null && this.runningBuilder.interruptible) {
                    AnimationBuilder interrupted = this.runningBuilder;
                    ValueAnimator animator = this.runningAnimation;
                    this.runningAnimation = null;
                    this.runningBuilder = null;
                    animator.cancel();
                    if (interrupted.listener != null) {
                        interrupted.listener.onInterruptedByUser();
                    }
                }
                this.lastTouch.set(event.getX(), event.getY());
                this.panning = true;
                // Stops the parent from taking over the pan. This is released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger joining or leaving restarts the pan from the remaining finger.
                this.panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Panning uses a single pointer only. The first move after a pointer change only
                // records the position, so the image does not jump.
                if (event.getPointerCount() == 1) {
                    if (this.panning) {
                        this.vTranslate.offset(event.getX() - this.lastTouch.x, event.getY() - this.lastTouch.y);
                        fitToBounds(false);
                        notifyCenterChanged(ORIGIN_TOUCH);
                        invalidate();
                    }
                    this.panning = true;
                    this.lastTouch.set(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.panning = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Tiles are refreshed when the finger lifts, not on every move.
                refreshRequiredTiles();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int requiredSampleSize() {
        float adjustedScale = this.scale;
        if (this.minimumTileDpi > 0) {
            // Example: a minimumTileDpi of 160 on a 320 dpi screen halves the scale used here,
            // which can double the sample size.
            float averageDpi = (getResources().getDisplayMetrics().xdpi + getResources().getDisplayMetrics().ydpi) / 2f;
            adjustedScale = this.scale * (this.minimumTileDpi / averageDpi);
        }
        int reqWidth = (int) (this.sWidth * adjustedScale);
        int reqHeight = (int) (this.sHeight * adjustedScale);
        if (reqWidth <= 0 || reqHeight <= 0) {
            // At a scale so small that the required size rounds to 0, the coarsest sample size of
            // 32 is used.
            return 32;
        }
        int inSampleSize = 1;
        if (this.sHeight > reqHeight || this.sWidth > reqWidth) {
            int heightRatio = Math.round((float) this.sHeight / reqHeight);
            int widthRatio = Math.round((float) this.sWidth / reqWidth);
            // Example: a 4000×3000 image at 0.3 needs 1200×900. Both ratios round to 3, and the
            // loop below rounds that down to 2.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        int power = 1;
        while (power * 2 <= inSampleSize) {
            power *= 2;
        }
        return power;
    }

    /**
     * Splits the image into tiles for every sample size from the whole-image level down to 1.
     */
    private void initialiseTiles() {
        synchronized (this.tileMap) {
            this.tileMap.clear();
            int sampleSize = requiredSampleSize();
            // The base level must fit a single tile.
            while (this.sWidth / sampleSize > this.maxTileWidth || this.sHeight / sampleSize > this.maxTileHeight) {
                sampleSize *= 2;
            }
            this.fullSampleSize = sampleSize;
            for (int level = sampleSize; level >= 1; level /= 2) {
                // A tile spans maxTile × level source pixels, so every tile bitmap is at most
                // about maxTile pixels. At level 8 that is 16384, which gives one tile here.
                int tileW = this.maxTileWidth * level;
                int tileH = this.maxTileHeight * level;
                List<Tile> tiles = new ArrayList<>();
                for (int top = 0; top < this.sHeight; top += tileH) {
                    for (int left = 0; left < this.sWidth; left += tileW) {
                        // Edge tiles are clipped to the image size.
                        Rect rect = new Rect(left, top, Math.min(this.sWidth, left + tileW), Math.min(this.sHeight, top + tileH));
                        tiles.add(new Tile(rect, level));
                    }
                }
                this.tileMap.put(level, tiles);
            }
        }
        refreshRequiredTiles();
    }

    private boolean tileVisible(Tile tile) {
        float left = tile.sRect.left * this.scale + this.vTranslate.x;
        float top = tile.sRect.top * this.scale + this.vTranslate.y;
        float right = tile.sRect.right * this.scale + this.vTranslate.x;
        float bottom = tile.sRect.bottom * this.scale + this.vTranslate.y;
        // Edges that only touch the view count as visible.
        return right >= 0 && bottom >= 0 && left <= getWidth() && top <= getHeight();
    }

    /**
     * Loads the visible tiles of the current level and frees the other levels' tiles, except the
     * base level, which always stays.
     */
    private void refreshRequiredTiles() {
        if (this.decoder == null || !isImageReady()) {
            return;
        }
        // Capped at the base level, because no coarser level is built.
        int sampleSize = Math.min(this.fullSampleSize, requiredSampleSize());
        synchronized (this.tileMap) {
            for (Map.Entry<Integer, List<Tile>> entry : this.tileMap.entrySet()) {
                int level = entry.getKey();
                for (Tile tile : entry.getValue()) {
                    // The base level is always kept, so something is drawn while finer tiles load.
                    boolean needed = level == this.fullSampleSize || (level == sampleSize && tileVisible(tile));
                    if (needed) {
                        if (tile.bitmap == null && !tile.loading && !tile.failed) {
                            loadTile(tile);
                        }
                    } else if (tile.bitmap != null && !tile.loading) {
                        tile.bitmap.recycle();
                        tile.bitmap = null;
                    }
                }
            }
        }
    }

    private void loadTile(final Tile tile) {
        final TileRenderer renderer = this.decoder;
        if (renderer == null) {
            return;
        }
        // Set on the main thread before submitting, so a second refresh does not queue the same
        // tile again.
        tile.loading = true;
        executor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                // A renderer that is not ready yields no bitmap and no error. The tile is then
                // neither loading nor failed, so a later refresh tries it again.
                if (renderer.isReady() && this.decoder == renderer) {
                    bitmap = renderer.renderTile(tile.sampleSize, tile.sRect);
                }
            } catch (Exception e) {
                error = e;
            } catch (OutOfMemoryError e) {
                error = new RuntimeException(e);
            }
            final Bitmap result = bitmap;
            final Exception failure = error;
            mainHandler.post(() -> {
                tile.loading = false;
                // The image changed while this tile rendered. The bitmap is freed and the old tile
                // is left alone.
                if (this.decoder != renderer) {
                    if (result != null) {
                        result.recycle();
                    }
                    return;
                }
                tile.bitmap = result;
                tile.failed = failure != null;
                if (failure != null && this.imageEventListener != null) {
                    this.imageEventListener.onTileLoadError(failure);
                }
                invalidate();
            });
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isImageReady()) {
            // Also tried here in case the image size arrived before layout.
            checkReady();
            if (!isImageReady()) {
                return;
            }
        }
        if (!isTaskReady()) {
            return;
        }
        // Drawn before the tiles, so the tiles cover it.
        drawActivatedSections(canvas);
        if (this.bitmapPaint == null) {
            this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        }
        int sampleSize = Math.min(this.fullSampleSize, requiredSampleSize());
        boolean hasMissingTiles = false;
        synchronized (this.tileMap) {
            List<Tile> current = this.tileMap.get(sampleSize);
            if (current != null) {
                for (Tile tile : current) {
                    if (tileVisible(tile) && (tile.bitmap == null || tile.loading)) {
                        hasMissingTiles = true;
                    }
                }
            }
            // The base level fills in while the current level's tiles load.
            if (hasMissingTiles || current == null) {
                drawTiles(canvas, this.tileMap.get(this.fullSampleSize));
            }
            // The base level is drawn once: as the filler above, or here only when all its visible
            // tiles are loaded.
            if (current != null && sampleSize != this.fullSampleSize) {
                drawTiles(canvas, current);
            } else if (current != null && !hasMissingTiles) {
                drawTiles(canvas, current);
            }
        }
        if (hasMissingTiles) {
            // Tiles that are loading are skipped by the refresh, so repeated draws do not queue
            // them twice.
            refreshRequiredTiles();
        }
    }

    private void drawTiles(Canvas canvas, List<Tile> tiles) {
        if (tiles == null) {
            return;
        }
        Rect dst = new Rect();
        for (Tile tile : tiles) {
            Bitmap bitmap = tile.bitmap;
            if (bitmap == null || bitmap.isRecycled() || !tileVisible(tile)) {
                continue;
            }
            // Stretches the bitmap over the tile's view rectangle. For example, a 2048-pixel
            // bitmap of a 4096-pixel tile at scale 0.5 covers 2048 view pixels.
            dst.set(Math.round(tile.sRect.left * this.scale + this.vTranslate.x),
                    Math.round(tile.sRect.top * this.scale + this.vTranslate.y),
                    Math.round(tile.sRect.right * this.scale + this.vTranslate.x),
                    Math.round(tile.sRect.bottom * this.scale + this.vTranslate.y));
            canvas.drawBitmap(bitmap, null, dst, this.bitmapPaint);
            // Debug mode outlines each drawn tile in red.
            if (this.debug) {
                Paint debugPaint = new Paint();
                debugPaint.setStyle(Paint.Style.STROKE);
                debugPaint.setColor(0xffff0000);
                canvas.drawRect(dst, debugPaint);
            }
        }
    }
}
