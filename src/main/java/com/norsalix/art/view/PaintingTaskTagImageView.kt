/*
 * Shows a task tag image whose resource is passed through BitmapTransforms.roundCorners, then
 * places it by margins chosen from the resource ID and the active FeatureFlags style.
 * setImageResource drives the flow: it loads the resource, swaps in the transformed bitmap, calls
 * applyTagLayout, which hands a margin set to setTagOffsets or setTagMargins, and then redraws.
 * Both helpers rewrite all four margins on the view's own layout params.
 */
package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.ixvonix.lib.BitmapTransforms
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.FeatureFlags
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

/**
 * JvmOverloads also generates the (Context, AttributeSet?) constructor that XML inflation uses,
 * with defStyleAttr defaulting to 0.
 */
open class PaintingTaskTagImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
        defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Accepts fractional dp values such as 7.5 and 8.5 and zeroes right and bottom, so a tag
     * placed here gets only left and top insets.
     */
    fun setTagOffsets(xOffsetDp: Float,
            yOffsetDp: Float) {
        // The cast throws if the params are null or not MarginLayoutParams, so this and
        // setTagMargins work only once a parent has supplied such params.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = DensityUtils.dpToPx(xOffsetDp).toInt()
        params.topMargin = DensityUtils.dpToPx(yOffsetDp).toInt()
        params.rightMargin = DensityUtils.dpToPx(0.0f).toInt()
        params.bottomMargin = DensityUtils.dpToPx(0.0f).toInt()
        // Reassigning the params, rather than only mutating them, makes the view request a new
        // layout so the new margins take effect.
        layoutParams = params
    }

    /**
     * Whole-dp variant that can also set a right margin, which only the corner style uses; bottom
     * is always zero.
     */
    fun setTagMargins(left: Int,
            top: Int,
            right: Int) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = DensityUtils.dpToPx(left.toFloat()).toInt()
        params.topMargin = DensityUtils.dpToPx(top.toFloat()).toInt()
        params.rightMargin = DensityUtils.dpToPx(right.toFloat()).toInt()
        params.bottomMargin = DensityUtils.dpToPx(0.0f).toInt()
        layoutParams = params
    }

    /**
     * Only the first matching style branch runs, so flag order decides the result when several
     * flags are on; if none match, the margins stay as they were. Each branch ends in a
     * zero-margin case, so a reused view given another resource drops the previous tag's inset.
     */
    open fun applyTagLayout(resId: Int) {
        when {
            FeatureFlags.isMusicMarkStyle() -> {
                if (resId == R.drawable.img_mark_music) {
                    setTagMargins(4, 4, 0)
                } else {
                    setTagMargins(0, 0, 0)
                }
            }
            FeatureFlags.isOffsetTagStyle() -> {
                when (resId) {
                    R.drawable.img_mark_music -> setTagOffsets(7.5f, 8.5f)
                    // Example: under this style tag_hot gets a 10 dp left and a 2.5 dp top margin,
                    // converted to whole pixels.
                    R.drawable.tag_hot, R.drawable.tag_animated, R.drawable.tag_special,
                    R.drawable.tag_featured, R.drawable.tag_wallpaper, R.drawable.tag_vip, R.drawable.tag_gift -> setTagOffsets(10f, 2.5f)
                    R.drawable.tag_new -> setTagMargins(6, 8, 0)
                    else -> setTagMargins(0, 0, 0)
                }
            }
            FeatureFlags.isAltMusicMarkStyle() -> {
                if (resId == R.drawable.img_mark_music) {
                    setTagMargins(4, 4, 0)
                } else {
                    setTagMargins(0, 0, 0)
                }
            }
            FeatureFlags.isSimpleMusicMarkStyle() -> {
                if (resId == R.drawable.img_mark_music) {
                    setTagMargins(4, 4, 0)
                } else {
                    setTagMargins(0, 0, 0)
                }
            }
            FeatureFlags.isClassicStyle() || FeatureFlags.isPlainStyle() || FeatureFlags.isLiteStyle() ||
                    FeatureFlags.isBasicStyle() || FeatureFlags.isStandardStyle() -> {
                when (resId) {
                    R.drawable.img_mark_music -> setTagMargins(4, 4, 0)
                    else -> setTagMargins(0, 0, 0)
                }
            }
            // Here only animated and wallpaper tags are inset, by 4 dp from the top and 4 dp from
            // the right.
            FeatureFlags.isCornerTagStyle() -> {
                when (resId) {
                    R.drawable.tag_animated, R.drawable.tag_wallpaper -> setTagMargins(0, 4, 4)
                    else -> setTagMargins(0, 0, 0)
                }
            }
            // Same table as the offset style except that tag_animated is absent, so it falls to
            // the else and gets zero margins.
            FeatureFlags.isStaticOffsetTagStyle() -> {
                when (resId) {
                    R.drawable.img_mark_music -> setTagOffsets(7.5f, 8.5f)
                    R.drawable.tag_hot, R.drawable.tag_special,
                    R.drawable.tag_featured, R.drawable.tag_wallpaper, R.drawable.tag_vip, R.drawable.tag_gift -> setTagOffsets(10f, 2.5f)
                    R.drawable.tag_new -> setTagMargins(6, 8, 0)
                    else -> setTagMargins(0, 0, 0)
                }
            }
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // toBitmap throws on a null drawable, as after setImageResource(0), or on one without a
        // usable size; the catch then keeps the plain resource image and the layout step still
        // runs.
        try {
            setImageBitmap(BitmapTransforms.roundCorners(drawable.toBitmap(),
                DensityUtils.dpToPx(2f).toInt()))
        } catch (ignored: Exception) {
        }

        // Placement uses the resource ID, not the transformed bitmap, so the bitmap swap never
        // changes which margins apply.
        applyTagLayout(resId)
        invalidate()
    }

    /**
     * Each touch event goes to DetectTouchUtils.viewOnTouch first; the returned result is that of
     * normal dispatch.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("bolts", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
