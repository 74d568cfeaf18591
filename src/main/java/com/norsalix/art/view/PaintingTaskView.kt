/*
 * Shows a colour-by-number picture as a zoomable tiled image. On top of the base tiles it paints
 * the renderer's preview, number labels for unpainted sections, masks cut from a finished overlay,
 * a Lottie animation and a mask over the area outside the picture. A PaintingRenderer is attached
 * through setDrawingFacility, which sets the tile size, decoder factory, SVG image source and
 * minimum scale, then starts loading the animation; the draw code skips its steps while no
 * renderer is attached. Task coordinates become view pixels by multiplying by scale times
 * getCoordSize().x over the task width and adding viewOffset, which updateViewport must refresh
 * after any scale or centre change. Touches are held back until they pass a 15 dp slop before
 * reaching the gesture detector, and release frees the animation, decoder and listener state.
 */
package com.norsalix.art.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.ImageEventListener
import com.ixvonix.lib.ImageSources
import com.ixvonix.lib.PaintingRenderer
import com.ixvonix.lib.PaintingResultListener
import com.ixvonix.lib.PaintingTaskInvalidator
import com.ixvonix.lib.Section
import com.ixvonix.lib.TiledScaleImageView
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Task coordinates are multiplied by coordWidth over task width to become the base view's source
 * coordinates, as coordToViewPoint and viewPointToCoord show, so the base view's conversions
 * always work on that larger grid.
 */
class PaintingTaskView(context: Context, attrs: AttributeSet?) : TiledScaleImageView(context, attrs) {
    /**
     * View position of source point (0,0), the picture's top-left corner; it is the translation
     * used by every overlay drawn in onDraw and drawActivatedSections, and it goes stale unless
     * updateViewport runs after scale or centre changes.
     */
    @JvmField
    val viewOffset = PointF(0F, 0F)
    @JvmField
    val sourceOrigin = PointF(0F, 0F)
    /**
     * Where the current touch started; cleared once a move passes touchSlop, so later moves go
     * straight to the gesture detector.
     */
    @JvmField
    var downPoint: PointF? = null
    /**
     * Movement threshold in pixels, converted from 15 dp, that a move must reach before it is
     * passed on.
     */
    @JvmField
    val touchSlop = DensityUtils.dpToPx(15f)
    /**
     * Last event position in view pixels, written on every onTouchEvent and read back through
     * getTouchPoint.
     */
    @JvmField
    var touchX: Int = 0
    @JvmField
    var touchY: Int = 0
    /**
     * Alpha factor for activated sections, cycled between 0.2 and 1 by activatedSectionAnimator
     * and set back to 1 by stopActivatedAnim.
     */
    @JvmField
    var activatedAlpha: Float = 1F
    /**
     * Created on first use; runs from 0.2 to 1 and back forever, each leg lasting 1666 ms (5000/3
     * in integer arithmetic), and invalidates on every frame so drawActivatedSections repaints
     * with the new alpha, e.g. 0.2 gives a paint alpha of 51.
     */
    private val activatedSectionAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0.2F, 1F)
            .setDuration(5000L / 3)
            .apply {
                repeatCount = -1
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    activatedAlpha = it.animatedValue as Float
                    invalidate()
                }
            }
    }
    /**
     * Set by setDrawingFacility when the stored task brief has an animation URL; loadAnimation
     * does nothing while it is false.
     */
    @JvmField
    var hasAnim = false
    /**
     * Lottie drawable for the task; once loadAnimation assigns it, no further load is attempted,
     * even if the composition later fails.
     */
    @JvmField
    var animDrawable: LottieDrawable? = null
    /**
     * Decoder for the finished-animation image, opened by loadAnimation when the file exists and
     * used by refreshAnimation to cut section masks; recycled in release.
     */
    @JvmField
    var regionDecoder: BitmapRegionDecoder? = null
    /**
     * Animation layer indexes already handled by refreshAnimation, so each executed index is
     * processed at most once per view.
     */
    @JvmField
    var animatedIndexes = ArrayList<Int>()
    @JvmField
    var pendingItems = ArrayList<Pair<Bitmap, RectF>>()

    /**
     * RGB_565 uses half the memory per pixel of ARGB_8888; these decoded regions serve only as
     * shader patterns and are redrawn into ARGB bitmaps.
     */
    private val animBgDecodeOptions: BitmapFactory.Options by lazy {
        BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
        }
    }
    /**
     * Handed to the renderer as a weak reference in setDrawingFacility, so the renderer does not
     * keep the view alive.
     */
    @JvmField
    val renderHook: PaintingTaskInvalidator
    @JvmField
    val gestureDetector: GestureDetector
    @JvmField
    var touchListener: GestureCallback? = null
    @JvmField
    var stateListener: TaskViewStateListener? = null
    @JvmField
    var drawingFacility: PaintingRenderer? = null
    /**
     * Bound to the looper of the thread that constructs the view; here it only carries the delayed
     * touch-reset redraw.
     */
    @JvmField
    val uiHandler: Handler
    /**
     * Only invalidates; posted 100 ms after touches end so the view redraws once the gesture has
     * settled.
     */
    @JvmField
    val resetTouchRunnable: Runnable

    /**
     * Turns quick scale off, caps zoom at scale 1 in source units, registers delegate listeners
     * that are given this view, and builds the invalidator, gesture detector and handler.
     */
    init {
        setQuickScaleEnabled(false)
        setMaxScale(1.0F)
        setPanLimit(3)
        setMinimumTileDpi(320)
        setOnStateChangedListener(PaintingTaskViewDelegate(this))
        setOnImageEventListener(ImageEventListener(this))

        renderHook = PaintingTaskInvalidator(this)
        gestureDetector = GestureDetector(context, PaintingTaskGestureListener(this))
        uiHandler = Handler()
        resetTouchRunnable = Runnable { invalidate() }
    }

    /**
     * Size of the source coordinate grid: the width is maxTileSize times 8 and the height follows
     * the task's aspect ratio, with 2048 used for a missing side. For maxTileSize 1024 and a 2048
     * by 3072 task, factor is 8192 and div is 1.5, giving Point(8192, 12288).
     */
    fun getCoordSize(): Point {
        val taskHeight = (this.drawingFacility?.task?.getHeight() ?: 2048).toFloat()
        val div = taskHeight / (this.drawingFacility?.task?.getWidth() ?: 2048)
        val factor = maxTileSize * 8.0F * 1.0F
        return Point(factor.toInt(), (div * factor).toInt())
    }

    fun getTaskDrawingFacility(): PaintingRenderer? = this.drawingFacility

    fun getTouchPoint() = Point(touchX, touchY)

    /**
     * Where the picture's corner sits in the view, after a scale or centre change.
     */
    fun updateViewport() {
        // When the base view cannot map coordinates yet it yields null, and the old offset is
        // kept.
        val origin = sourceToViewCoord(PointF(), 0F, 0F) ?: return
        viewOffset.set(origin)
    }

    /**
     * Draws the label text of a single section, positioned relative to the given rect.
     */
    fun drawSectionText(canvas: Canvas, section: Section, rect: Rect) {
        // Labels are drawn only when zoomed past the fit-to-width scale. viewScale is the zoom
        // relative to fit-to-width: a 1080 px view on an 8192 wide source fits at 0.132, so scale
        // 0.264 gives viewScale 2, from which the renderer derives its minimum text size.
        if (scale > width.toFloat() / sWidth) {
            val taskWidth = (this.drawingFacility?.task?.getWidth() ?: 2048).toFloat()
            val maxXIndex = getCoordSize().x
            val viewScale = scale / (width.toFloat() / sWidth)
            val renderer = this.drawingFacility ?: return
            val offsetX = viewOffset.x
            val offsetY = viewOffset.y
            // Pixels per task unit: scale times coordinate width over task width, e.g. 0.25 × 8192
            // / 2048 = 1.
            val sectionScale = scale * maxXIndex / taskWidth
            if (renderer.isPrepared()) {
                val minTextSize = renderer.minLabelTextSize(viewScale)
                val label = section.labelPosition
                // Text size follows the label radius (at least 1), so radius 20 at section scale
                // 0.5 gives 10 px text; a third of the size is added to y as a baseline shift.
                val textSize = max(label.radius, 1) * sectionScale
                val labelOffsetX = label.x * sectionScale
                val labelX = offsetX + labelOffsetX
                val labelOffsetY = label.y * sectionScale
                val baseline = textSize / 3
                val labelY = offsetY + labelOffsetY + baseline
                // drawX and drawY place the label relative to rect's top-left in scaled units,
                // while labelX and labelY are the same point in view coordinates; both pairs are
                // tested below.
                val drawX = labelOffsetX - rect.left
                val drawY = labelOffsetY + baseline - rect.top
                // Skips labels too small to reach the minimum size or lying past the canvas,
                // allowing 1.5 text sizes of slack on the left and top so partly visible labels
                // still draw.
                if (textSize > minTextSize && drawX < canvas.width) {
                    val limit = -textSize * 1.5
                    if (labelX > limit && drawY < canvas.height && labelY > limit) {
                        // The renderer's shared labelPaint is resized for each label, so
                        // afterwards its text size is whatever the last drawn label used.
                        renderer.labelPaint.textSize = textSize
                        canvas.drawText(section.groupId, drawX, drawY, renderer.labelPaint)
                    }
                }
            }
        }
    }

    /**
     * Debounces the redraw: a pending reset is removed before a new one is posted, so a burst of
     * touch ends produces a single invalidate 100 ms after the last one.
     */
    fun postTouchReset() {
        uiHandler.removeCallbacks(this.resetTouchRunnable)
        uiHandler.postDelayed(this.resetTouchRunnable, TimeUnit.MILLISECONDS.toMillis(100L))
    }

    /**
     * Final teardown: recycles the base view's tiles, drops its listeners and paint, stops the
     * Lottie drawable and the activated animation, recycles the region decoder and empties both
     * lists.
     */
    fun release() {
        this.recycle(true)
        this.imageEventListener = null
        this.stateChangedListener = null
        this.longClickListener = null
        this.bitmapPaint = null
        this.animDrawable?.clearComposition()
        this.animDrawable?.cancelAnimation()
        this.activatedSectionAnimator.cancel()
        this.regionDecoder?.recycle()
        this.animatedIndexes.clear()
        this.pendingItems.clear()
    }

    /**
     * maxTileSize is one mutable value shared by all instances; computeMaxTileSize writes it, and
     * each view reads it for its coordinate grid and tile size.
     */
    companion object AccessChecker {

        /**
         * Upper bound, also the value in effect before computeMaxTileSize runs.
         */
        @JvmField
        var maxTileSize = 1024

        /**
         * CLEAR turns every pixel transparent, so layers given this filter vanish.
         */
        private val inactiveColorFilter: ColorFilter by lazy {
            PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }

        /**
         * SRC_ATOP with a fully transparent colour leaves the destination unchanged, so layers
         * given this filter draw as authored.
         */
        private val activeColorFilter: ColorFilter by lazy {
            PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
        }

        /**
         * Maps a point in task coordinates to view coordinates.
         */
        @JvmStatic
        fun coordToViewPoint(view: PaintingTaskView, x: Float, y: Float): PointF? {
            // Task units are multiplied by coordWidth over task width to reach source units; e.g.
            // x 100 on a 2048 wide task with an 8192 grid becomes 400, which the base view then
            // maps to view pixels. Null is returned when the base view cannot map yet.
            val coordWidth = view.getCoordSize().x
            val taskWidth = (view.drawingFacility?.task?.getWidth() ?: 2048).toFloat()
            return view.sourceToViewCoord(PointF(), x * coordWidth / taskWidth, y * coordWidth / taskWidth)
        }

        /**
         * Maps a point in view coordinates to task coordinates.
         */
        @JvmStatic
        fun viewPointToCoord(view: PaintingTaskView, x: Float, y: Float): PointF? {
            // Inverse of coordToViewPoint: the view point becomes source units and is then divided
            // by coordWidth and multiplied by task width, so source 400 maps back to 100 on the
            // same grid; on a null result nothing is scaled.
            val coordWidth = view.getCoordSize().x
            val taskWidth = (view.drawingFacility?.task?.getWidth() ?: 2048).toFloat()
            val point = view.viewToSourceCoord(PointF(), x, y)
            point?.set(point.x / coordWidth * taskWidth, point.y / coordWidth * taskWidth)
            return point
        }

        /**
         * The shorter side of the display in pixels.
         */
        @JvmStatic
        fun getScreenSize(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            return min(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

        @JvmStatic
        fun computeMaxTileSize(application: PaintingApplication): Int {
            // The tile edge comes from the screen's short side, reduced by how far the average dpi
            // exceeds 320, then multiplied by 8.55/8 and capped at 1024. For a 1080 px short side
            // at 440 dpi: 1080 × 320 / 440 ≈ 785.5, then × 8.55 / 8 ≈ 839.5, stored as 839. At 280
            // dpi the dpi ratio is 1, and 1080 × 1.06875 ≈ 1154 is capped to 1024. The shared
            // maxTileSize is overwritten too.
            val displayMetrics = application.resources.displayMetrics
            val dpiLimitation = 320F
            val averageDpi = (displayMetrics.xdpi + displayMetrics.ydpi) / 2
            val dpi: Int = min(averageDpi, dpiLimitation).toInt()
            val screenShortSide = min(displayMetrics.widthPixels, displayMetrics.heightPixels)
            maxTileSize = (screenShortSide * dpi / averageDpi * 8.55 / 8.0F).toInt()

            if (maxTileSize > 1024) {
                maxTileSize = 1024
            }

            return maxTileSize
        }

        /**
         * With the default line colour off, the contour lines take the finished picture's colours
         * (tile provider); otherwise they are drawn in their own paint (tile renderer).
         */
        @JvmStatic
        fun shouldUseTileProvider(context: Context): Boolean = isDefaultLineColorDisabled(context)

        @JvmStatic
        fun isDefaultLineColorDisabled(context: Context): Boolean {
            // True when the remote config flag is off; the flag's in-app default is read from the
            // manager's defaults map and cast to Boolean.
            val manager = FirebaseRemoteConfigManager.getInstance(context)
            return !manager.getBooleanValue(
                "paintingtask_defaultlinecolor_enable",
                manager.defaults["paintingtask_defaultlinecolor_enable"] as Boolean
            )
        }
    }

    /**
     * Ready only when a renderer is attached and its loadState equals 1; with no renderer the task
     * is not ready.
     */
    override fun isTaskReady(): Boolean = this.drawingFacility?.loadState == 1

    fun refreshAnimation() {
        // Works in two passes. First, if the Lottie drawable exists, each configured layer gets a
        // colour filter callback on all its key paths: the active filter when the layer index is
        // among the task's executed indexes, the inactive one otherwise. With no layer config,
        // every key path gets a null filter. Second, each newly executed index gets a mask bitmap
        // shaped like its layer path, cut from the finished overlay and queued on the renderer for
        // onDraw.
        val renderer = this.drawingFacility ?: return
        val executedIndexList = renderer.task.getExecutedAnimIndexList()
        this.pendingItems.clear()
        this.animDrawable?.let {
            val animConfigList = renderer.task.animConfigList
            if (animConfigList != null) {
                for (animConfig in animConfigList.layers) {
                    animConfig ?: continue

                    // "**" under the layer name matches the layer and everything nested in it, so
                    // the filter covers all of its content.
                    for (keyPath in it.resolveKeyPath(KeyPath(animConfig.name, "**"))) {
                        val filterValue = if (executedIndexList.contains(animConfig.index)) {
                            activeColorFilter
                        } else {
                            inactiveColorFilter
                        }

                        // The lambda captures the filter picked on this call, so a layer's look
                        // changes only when refreshAnimation runs again.
                        it.addValueCallback(
                            keyPath,
                            LottieProperty.COLOR_FILTER,
                            SimpleLottieValueCallback<ColorFilter> { filterValue }
                        )
                    }
                }
            } else {
                for (keyPath in it.resolveKeyPath(KeyPath("**"))) {
                    it.addValueCallback(
                        keyPath,
                        LottieProperty.COLOR_FILTER,
                        SimpleLottieValueCallback<ColorFilter> { null }
                    )
                }
            }
        }
        // Returns from the whole method when there is no usable decoder, so masks are built only
        // after loadAnimation has opened the overlay file.
        renderer.task.animConfigList?.layers?.let { configList ->
            val decoder = this.regionDecoder ?: return

            if (decoder.isRecycled) return
            // Overlay pixels per task unit; e.g. a 512 px wide overlay over a 2048 wide task gives
            // 0.25.
            val scaleRate = decoder.width.toFloat() / renderer.task.getWidth().toFloat()

            executedIndexList.forEach { index ->
                // 已绘制，或已提交特效
                if (this.animatedIndexes.contains(index)) {
                    return@forEach
                }
                // The index is marked before the lookups below, so one whose config, path or
                // region is missing is also skipped on later calls.
                this.animatedIndexes.add(index)
                val config = configList.find { im -> im != null && im.index == index }
                    ?: return@forEach
                val path = config.pathInfo?.let {
                    Path(Section.parsePath(it))
                } ?: return@forEach

                val rect = RectF()
                path.computeBounds(rect, true)
                // Path bounds in task units scaled to overlay pixels: at rate 0.25, bounds
                // 400..800 become 100..200.
                val rawRect = Rect(
                    (rect.left * scaleRate).roundToInt(),
                    (rect.top * scaleRate).roundToInt(),
                    (rect.right * scaleRate).roundToInt(),
                    (rect.bottom * scaleRate).roundToInt()
                )
                val rawMaskBitmap =
                    decoder.decodeRegion(rawRect, this.animBgDecodeOptions) ?: return@forEach
                // The output bitmap is sized in task units, so onDraw can place it with the same
                // sectionScale as every other overlay.
                val bitmap = Bitmap.createBitmap(
                    rect.width().roundToInt(),
                    rect.height().roundToInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.save()

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The decoded region is scaled back to task units (100 px at rate 0.25 becomes 400
                // px) and repeated as the paint's shader, so filling the path copies the overlay's
                // pixels inside the section's shape.
                val pattern = Bitmap.createScaledBitmap(
                    rawMaskBitmap,
                    (rawMaskBitmap.width / scaleRate).roundToInt(),
                    (rawMaskBitmap.height / scaleRate).roundToInt(), true
                )
                paint.shader = BitmapShader(
                    pattern,
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
                )
                // Moves the path so its bounds start at (0,0), where both the bitmap and the
                // shader pattern begin.
                path.offset(-rect.left, -rect.top)
                canvas.drawPath(path, paint)
                canvas.restore()

                // 保留所有 Bitmap 资源
                renderer.pendingBitmaps.add(Pair(bitmap, rect))
            }
        }
    }

    fun loadAnimation() {
        // In practice this runs once per view: it needs hasAnim and no drawable yet, and it
        // assigns animDrawable right after starting the asynchronous composition load. A missing
        // JSON file makes it return quietly, and because onDraw calls it whenever animDrawable is
        // null, the file is tried again on each frame.
        if (this.hasAnim && this.animDrawable == null) {
            val renderer = this.drawingFacility ?: return
            val paintingId = renderer.task.id
            val animFilePath = PaintingTask.getAnimData(context, paintingId)
            val jsonFile = File(animFilePath)
            val jsonStream: FileInputStream
            try {
                jsonStream = FileInputStream(jsonFile)
            } catch (ignored: FileNotFoundException) {
                return
            }
            // Merge paths are enabled before any composition is set. Invalidation reaches this
            // view through both the drawable callback and an update listener, and the infinite
            // repeat keeps frames coming.
            val drawable = LottieDrawable().apply {
                if (!isMergePathsEnabledForKitKatAndAbove) {
                    // Rebuilds the layers itself when a composition is set.
                    enableMergePathsForKitKatAndAbove(true)
                }
                setCallback(this@PaintingTaskView)

                repeatCount = ValueAnimator.INFINITE
                addAnimatorUpdateListener { this@PaintingTaskView.invalidate() }

                // Image assets are decoded from files in the same directory as the animation JSON,
                // looked up by the asset's file name.
                val assetDelegate = ImageAssetDelegate { asset ->
                    BitmapFactory.decodeFile(
                        File(File(PaintingTask.getAnimData(context, paintingId)).parentFile, asset.fileName).path
                    )
                }
                // Also hands the delegate to the drawable's image loader.
                setImageAssetDelegate(assetDelegate)
            }
            // Parsed asynchronously with the painting id as the cache key; PaintingResultListener
            // is given the drawable and this view, and failures are only logged.
            val compositionTask = LottieCompositionFactory.fromJsonInputStream(jsonStream, paintingId)
            compositionTask.addListener(PaintingResultListener(drawable, this@PaintingTaskView))
            compositionTask.addFailureListener { animationThrowable ->
                AppLog.warning(
                    "PaintingTaskView",
                    "Lottie drawable failed: ${animationThrowable.message}"
                )
            }
            this.animDrawable = drawable

            // Overlay image for section masks; without the file, regionDecoder stays null and
            // refreshAnimation builds no masks.
            val overlayTiny = PaintingTask.getAnimFinished(context, paintingId)
            if (File(overlayTiny).exists()) {
                this.regionDecoder =
                    BitmapRegionDecoder.newInstance(overlayTiny, false)
            }
        }

    }

    override fun onDraw(canvas: Canvas) {
        // Layers over the base tiles, in order: the preview (when the finished bitmap is not
        // RGB_565), numbers of unexecuted sections, queued section masks, the Lottie animation and
        // the out-of-picture mask, each timed at debug level. The overlays map task units into the
        // view by translating by viewOffset and scaling by sectionScale.
        val superStart = System.currentTimeMillis()
        super.onDraw(canvas)
        AppLog.debug(
            "PaintingTaskView", "super.onDraw(canvas) takes "
                    + (System.currentTimeMillis() - superStart) + " ms"
        )

        val taskWidth = (this.drawingFacility?.task?.getWidth() ?: 2048).toFloat()
        val maxXIndex = getCoordSize().x

        // The preview is drawn here for any finished bitmap that is not RGB_565, including when
        // there is none; the RGB_565 case is drawn in drawActivatedSections instead.
        if (drawingFacility?.finishBitmap?.config != Bitmap.Config.RGB_565) {
            val startDrawPaintedSection = System.currentTimeMillis()
            drawingFacility?.drawPreview(canvas, viewOffset.x, viewOffset.y, scale * maxXIndex / taskWidth)
            AppLog.debug(
                "PaintingTaskView", ("onPreDraw drawPaintedSection takes "
                        + (System.currentTimeMillis() - startDrawPaintedSection) + " ms")
            )
        }

        val drawSectionNumStart = System.currentTimeMillis()
        val viewScale = scale / (width.toFloat() / sWidth)
        this.drawingFacility?.let { renderer ->
            val offsetX = viewOffset.x
            val offsetY = viewOffset.y
            val sectionScale = scale * maxXIndex / taskWidth
            if (renderer.isPrepared()) {
                val minTextSize = renderer.minLabelTextSize(viewScale)
                // Section groups and lists can change while drawing. A
                // ConcurrentModificationException inside one group skips the rest of that group
                // and is reported; one from the group set ends the labels for this frame.
                try {
                    for (sectionGroup in renderer.task.getSectionGroupSet()) {
                        try {
                            for (section in sectionGroup.sectionList) {
                                // Executed sections and null entries get no number; the label text
                                // is the group id.
                                if (section == null || renderer.task.isSectionExecuted(section)) {
                                    continue
                                }
                                val label = section.labelPosition
                                val textSize = max(label.radius, 1) * sectionScale
                                val labelX = label.x * sectionScale + offsetX
                                val labelY = textSize / 3 + (label.y * sectionScale + offsetY)
                                // Same visibility test as drawSectionText, but in view
                                // coordinates: x must be below the canvas width, y below its
                                // height, and both above minus 1.5 text sizes.
                                if (textSize > minTextSize && labelX < canvas.width) {
                                    val limit = -textSize * 1.5
                                    if (labelX > limit && labelY < canvas.height && labelY > limit) {
                                        renderer.labelPaint.textSize = textSize
                                        canvas.drawText(
                                            sectionGroup.groupId.toString(),
                                            labelX,
                                            labelY,
                                            renderer.labelPaint
                                        )
                                    }
                                }
                            }
                        } catch (e: ConcurrentModificationException) {
                            ErrorReporter.report(e)
                        }
                    }
                } catch (e: ConcurrentModificationException) {
                    ErrorReporter.report(e)
                }
            }
        }
        AppLog.debug(
            "PaintingTaskView", ("drawUnexecutedGroupId takes "
                    + (System.currentTimeMillis() - drawSectionNumStart) + " ms")
        )

        val startDrawSectionAnimMask = System.currentTimeMillis()
        this.drawingFacility?.let { renderer ->
            val offsetX = viewOffset.x
            val offsetY = viewOffset.y
            val sectionScale = scale * maxXIndex / taskWidth
            // refreshAnimation stores the mask rects in task units, so drawing each bitmap into
            // its rect under this transform places it over its section.
            if (renderer.isPrepared() && renderer.pendingBitmaps.isNotEmpty()) {
                canvas.save()
                canvas.translate(offsetX, offsetY)
                canvas.scale(sectionScale, sectionScale)
                for (item in renderer.pendingBitmaps) {
                    canvas.drawBitmap(item.first, null, item.second, renderer.maskPaint)
                }
                canvas.restore()
            }
        }
        AppLog.debug(
            "PaintingTaskView", ("drawAnimMask takes "
                    + (System.currentTimeMillis() - startDrawSectionAnimMask) + " ms")
        )
        if (animDrawable != null) {
            val startDrawAnim = System.currentTimeMillis()
            this.drawingFacility?.let { renderer ->
                val drawable = animDrawable
                val offsetX = viewOffset.x
                val offsetY = viewOffset.y
                val sectionScale = scale * maxXIndex / taskWidth
                if (drawable != null && renderer.isPrepared()) {
                    val bounds = drawable.bounds
                    // boundsScale maps the drawable's bounds to task units, e.g. 1024 px wide
                    // bounds on a 2048 wide task give 2; multiplied by sectionScale, this goes
                    // straight to view pixels.
                    val boundsScale = renderer.task.getWidth().toFloat() / bounds.width()
                    canvas.save()
                    canvas.translate(offsetX, offsetY)
                    val drawScale = boundsScale * sectionScale
                    canvas.scale(drawScale, drawScale)
                    drawable.draw(canvas)
                    canvas.restore()
                }
            }

            AppLog.debug(
                "PaintingTaskView", ("drawAnim takes "
                        + (System.currentTimeMillis() - startDrawAnim) + " ms")
            )
        } else {
            // 重新加载动画
            loadAnimation()
        }

        val startDrawBoundMask = System.currentTimeMillis()
        this.drawingFacility?.let { renderer ->
            val offsetX = viewOffset.x
            val offsetY = viewOffset.y
            val sectionScale = scale * maxXIndex / taskWidth
            val viewWidth = this.width
            val viewHeight = this.height
            // Skipped before layout. right and bottom are the picture's far edges in view pixels,
            // taken from the finished bitmap size or else the task size; each strip outside the
            // picture is covered with boundMaskPaint.
            if (viewWidth != 0 && viewHeight != 0) {
                try {
                    val right = (renderer.finishBitmap?.width ?: renderer.task.getWidth()) * sectionScale + offsetX
                    val bottom = (renderer.finishBitmap?.height ?: renderer.task.getHeight()) * sectionScale + offsetY
                    if (offsetX > 0F) {
                        canvas.drawRect(0F, 0F, offsetX, viewHeight.toFloat(), renderer.boundMaskPaint)
                    }
                    if (offsetY > 0F) {
                        canvas.drawRect(0F, 0F, viewWidth.toFloat(), offsetY, renderer.boundMaskPaint)
                    }
                    if (right < viewWidth) {
                        canvas.drawRect(right, 0F, viewWidth.toFloat(), viewHeight.toFloat(), renderer.boundMaskPaint)
                    }
                    if (bottom < viewHeight) {
                        canvas.drawRect(0F, bottom, viewWidth.toFloat(), viewHeight.toFloat(), renderer.boundMaskPaint)
                    }
                } catch (e: Exception) {
                    // Any failure here is reported, and the frame still finishes.
                    ErrorReporter.report(RuntimeException("drawBoundMask exception: " + e.message))
                }
            }
        }
        AppLog.debug(
            "PaintingTaskView", ("drawBoundMask takes "
                    + (System.currentTimeMillis() - startDrawBoundMask) + " ms")
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // resume only affects a paused animator, so this restarts a pulse that
        // onDetachedFromWindow paused without starting one that was never started.
        activatedSectionAnimator.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Also drops any pending touch reset, so the handler does not invalidate a detached view.
        uiHandler.removeCallbacks(this.resetTouchRunnable)
        activatedSectionAnimator.pause()
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // The event goes to DetectTouchUtils first and is then dispatched normally; that call's
        // result is not used.
        DetectTouchUtils.viewOnTouch("bolts", this, me)

        return super.dispatchTouchEvent(me)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A move within touchSlop of the down point is consumed here and reaches neither the
        // gesture detector nor the base view, so small jitters do not pan. The first move beyond
        // the slop clears downPoint, and later moves pass through; e.g. at density 2 the slop is
        // 30 px, so a 20 px move is swallowed.
        touchX = event.x.toInt()
        touchY = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                this.downPoint = PointF(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                val down = this.downPoint
                if (down != null) {
                    val distance = sqrt(
                        (down.x - event.x).toDouble().let { it * it } +
                                (down.y - event.y).toDouble().let { it * it }
                    )
                    if (distance < touchSlop) {
                        return true
                    }
                    this.downPoint = null
                }
            }
            // Any finger lift, or a cancel, schedules the debounced redraw.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_POINTER_2_UP -> {
                postTouchReset()
            }
        }
        // The gesture detector gets first claim; only events it does not handle reach the base
        // view.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Activated group will be relative SectionLabel painting with alpha animation
     */
    fun startActivatedAnim() {
        activatedSectionAnimator.start()
    }

    /**
     * Release activated section, will stop SectionLabel painting
     */
    fun stopActivatedAnim() {
        // Cancelling leaves activatedAlpha at its last animated value, so it is set back to 1 and
        // redrawn at full opacity.
        activatedSectionAnimator.cancel()
        activatedAlpha = 1F
        invalidate()
    }

    override fun drawActivatedSections(canvas: Canvas) {
        // Draws the preview when the finished bitmap is RGB_565. It then fills every unexecuted
        // section of the activated groups with activePaint at alpha 255 × activatedAlpha (51 to
        // 255 while pulsing), in task units under the viewOffset and sectionScale transform.
        val taskWidth = (this.drawingFacility?.task?.getWidth() ?: 2048).toFloat()
        val maxXIndex = getCoordSize().x

        var cloneTime = System.currentTimeMillis()
        if (this.drawingFacility?.finishBitmap?.config == Bitmap.Config.RGB_565) {
            this.drawingFacility?.drawPreview(
                canvas,
                viewOffset.x,
                viewOffset.y,
                scale * maxXIndex / taskWidth
            )
            AppLog.debug(
                "PaintingTaskView", "onPreDraw drawPaintedSection takes"
                        + " ${System.currentTimeMillis() - cloneTime} ms"
            )
            cloneTime = System.currentTimeMillis()
        }

        this.drawingFacility?.let { renderer ->
            val offsetX = viewOffset.x
            val offsetY = viewOffset.y
            val sectionScale = scale * maxXIndex / taskWidth
            val alpha = activatedAlpha
            if (renderer.isPrepared()) {
                canvas.save()
                canvas.translate(offsetX, offsetY)
                canvas.scale(sectionScale, sectionScale)
                for (sectionGroup in renderer.task.getSectionGroupSet()) {
                    if (sectionGroup.activated) {
                        // Loops over a snapshot taken by toList(), so changes to the section list
                        // after the copy do not affect the loop.
                        for (section in sectionGroup.sectionList.toList()) {
                            if (section != null && !renderer.task.isSectionExecuted(section)) {
                                val path = section.path
                                renderer.activePaint.alpha = (255 * alpha).roundToInt()
                                canvas.drawPath(path, renderer.activePaint)
                            }
                        }
                    }
                }
                canvas.restore()
            }
        }
        AppLog.debug(
            "PaintingTaskView", "onPreDraw drawActivatedSectionGroup takes"
                    + " ${System.currentTimeMillis() - cloneTime} ms"
        )
    }

    /**
     * Set the Painting task and initialize view.
     *
     * @param facility new Painting task object
     */
    fun setDrawingFacility(facility: PaintingRenderer) {
        // Renderer, hook, tile size and decoder factory are all set before setImage is called with
        // the contour SVG path; tiles are square, maxTileSize on each side.
        drawingFacility = facility
        facility.hookRef = WeakReference(renderHook)
        setDebug(false)
        maxTileWidth = maxTileSize
        maxTileHeight = maxTileWidth
        val provider = PaintingTaskDrawerFactory(this.context, facility)
        setRegionDecoderFactory(provider)
        val task = facility.task.getContourSvgBitmapPath(context)
        setImage(ImageSources.fromSvgPath(task))
        // The task brief is looked up in the store twice; a missing brief means no animation and
        // taskType 0.
        this.hasAnim = PaintingTaskManager.PaintingTaskStore.findTaskBrief(facility.task.id)?.animUrl != null
        val taskType = PaintingTaskManager.PaintingTaskStore.findTaskBrief(facility.task.id)?.taskType ?: 0

        // context must be an Activity, or the cast throws. The ratio is screen height over width,
        // so a 1080 × 2340 screen gives about 2.17 and a 1600 × 2000 screen gives 1.25.
        val activity = context as Activity
        val metrics = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(metrics)
        val screenWidth = metrics.widthPixels.toFloat()
        val screenHeight = metrics.heightPixels.toFloat()
        val ratio = screenHeight / screenWidth

        // Ratios from 1.0 to 1.3 count as isLongPainting and add a 70 dp bottom margin when the
        // layout params support margins.
        val isLongPainting = ratio in 1.0F..1.3F
        if (isLongPainting) {
            val params = layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.bottomMargin = DensityUtils.dpToPx(70f).roundToInt()
            }
        }

        // Minimum zoom fractions: taskType 1 in portrait may shrink to 78% of screen width; when
        // isLongPainting holds, the height fraction is 35% for taskType 1 and 60% otherwise;
        // taskType 1 in landscape allows 50% of height. All other cases stay at 1.
        val minScaleByWidth = if (taskType == 1 &&
            activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            0.78F
        } else {
            1F
        }
        val minScaleByHeight = if (isLongPainting) {
            if (taskType == 1) {
                0.35F
            } else {
                0.6F
            }
        } else {
            if (taskType == 1 &&
                activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                0.5F
            } else {
                1.0F
            }
        }
        // A custom minimum scale is set only when a fraction is below 1. The smaller fraction
        // picks the side, and dividing by the grid width (maxTileSize × 8) turns pixels into
        // scale; e.g. for taskType 1 in portrait, a width of 1080 and a grid of 8192, 1080 × 0.78
        // / 8192 ≈ 0.103.
        if (minScaleByWidth < 1 || minScaleByHeight < 1) {
            setMinimumScaleType(3)

            setMinScale((if (minScaleByWidth < minScaleByHeight) {
                screenWidth * minScaleByWidth
            } else {
                screenHeight * minScaleByHeight
            }) / (maxTileSize * 8.0F * 1.0F))
        }

        // Schedules a redraw 100 ms later, then tries to load the animation.
        postTouchReset()

        this.loadAnimation()
    }

    /**
     * Set an event listener on task view.
     *
     * @param listener an object implementing interface {@link TaskViewStateListener}
     */
    fun setTaskViewStateChangedListener(listener: TaskViewStateListener) {
        stateListener = listener
    }

    /**
     * Set an event listener on task view.
     *
     * @param listener an object implementing interface [GestureCallback]
     */
    fun setTaskViewTouchListener(listener: GestureCallback) {
        touchListener = listener
    }

    /**
     * internal listener for events on the view, complicated.
     */
    interface TaskViewStateListener : TiledScaleImageView.OnStateChangedListener

    /**
     * internal listener for gestures on the view, complicated.
     */
    interface GestureCallback {

        fun onDown(p: PointF)
        fun onMove(p: PointF)
        fun onTap(p: PointF)
    }
}
