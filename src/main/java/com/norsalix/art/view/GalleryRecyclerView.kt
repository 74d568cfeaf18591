/*
 * A horizontal gallery list that scales each child by its distance from the centre, draws the
 * snapped child on top, and auto-advances. onAttachedToWindow installs a fresh LinearSnapHelper,
 * which getCurrentPosition and getChildDrawingOrder both read. It also starts a loop in the host
 * FragmentActivity's lifecycleScope, which onDetachedFromWindow cancels. Each step sets
 * autoScrolling, and dispatchTouchEvent swallows touches until a ScrollFlagResetter posted 300 ms
 * later clears it.
 */
package com.norsalix.art.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.AutoScrollAdapter
import com.ixvonix.lib.CenterSmoothScroller
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryRecyclerView : RecyclerView {

    var snapHelper: LinearSnapHelper? = null
    var autoScrolling = false
    /**
     * Smallest scale drawChild gives a child at the far edges; the centred child reaches 1.0.
     */
    var mSelectedScale = 0.2f
    private var autoScrollJob: Job? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The list never consumes touches itself, so it has no drag or fling of its own. Children
     * still receive events through dispatchTouchEvent.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    class SpacingItemDecoration : ItemDecoration() {
        @JvmField
        var spacing = 0
        @JvmField
        var edgeSpacing: Int = -1
        // Spacing is applied as margins on the child's layout params, not through outRect. The
        // first item gets edgeSpacing on its left, the last gets it on its right, and the rest get
        // spacing on both sides. With a single item, the position-0 branch wins.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val lp = view.layoutParams as LayoutParams
            val position = parent.getChildAdapterPosition(view)
            val max = parent.adapter!!.itemCount - 1
            if (position == 0) lp.setMargins(edgeSpacing, 0, spacing, 0)
            else if (position == max) lp.setMargins(spacing, 0, edgeSpacing, 0)
            else lp.setMargins(spacing, 0, spacing, 0)
            view.layoutParams = lp
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        setChildrenDrawingOrderEnabled(true)
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val childWidth = child.width - child.paddingLeft - child.paddingRight
        val childHeight = child.height - child.paddingTop - child.paddingBottom
        val containerWidth = width
        // Scaling only applies when the container is wider than the child.
        if (containerWidth <= child.width) return super.drawChild(canvas, child, drawingTime)
        val selectedLeft = (containerWidth - childWidth) / 2
        val leftSpace = if (child.left <= selectedLeft) child.left + childWidth else containerWidth - child.left
        // Example: container 1000 and child 400 with no padding gives selectedLeft 300. A child at
        // left 300 has leftSpace 700 and scale 0.2 + 0.8·1400/1400 = 1.0. A child at left 0 has
        // leftSpace 400 and scale ≈ 0.657. A child at left 700 has leftSpace 300 and scale ≈
        // 0.543.
        val scale = mSelectedScale + (1 - mSelectedScale) * 2 * leftSpace / (containerWidth + childWidth)
        child.pivotX = (childWidth / 2).toFloat()
        child.pivotY = (childHeight * 2 / 5).toFloat()
        child.scaleX = scale
        child.scaleY = scale
        return super.drawChild(canvas, child, drawingTime)
    }

    /**
     * Puts the snapped index last, so it is drawn on top, and reverses the indices after it.
     * Example: 5 children with position 2 map i 0..4 to 0,1,4,3,2. It needs a layout manager, a
     * snap helper and a snapped child, because the !! calls throw otherwise.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        var position = layoutManager!!.getPosition(snapHelper!!.findSnapView(layoutManager)!!)
        if (position >= childCount / 2) if (position == (adapter?.itemCount ?: 0) - 1) position = childCount - 1 else position = childCount / 2
        val index = if (i == position) childCount - 1 else if (i >= position) position + childCount - 1 - i else i
        return index
    }

    fun getCurrentPosition(): Int {
        val layoutManager = layoutManager
        val snapHelper = snapHelper
        val snapView = if (layoutManager == null || snapHelper == null) null else snapHelper.findSnapView(layoutManager)
        val current = if (snapView == null) 1 else this.layoutManager!!.getPosition(snapView)
        // Falls back to 1 when there is no snap view or the position is negative.
        return if (current < 0) 1 else current
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching the previous helper before creating a new one keeps repeated attaches from
        // stacking helpers.
        snapHelper?.attachToRecyclerView(null)
        snapHelper = LinearSnapHelper().also {
            it.attachToRecyclerView(this)
        }
        autoScrollJob?.cancel()
        // If the context is not a FragmentActivity, no loop starts and the job stays null.
        autoScrollJob = (context as? FragmentActivity)?.lifecycleScope?.launch {
            val scroller = CenterSmoothScroller(context)

            // Advances one item every 2 seconds while the view is attached and the activity's
            // lifecycle scope is active.
            while (true) {
                val nextIndex = getCurrentPosition() + 1
                (adapter as? AutoScrollAdapter)?.centerPosition = nextIndex
                (adapter as? AutoScrollAdapter)?.notifyDataSetChanged()
                autoScrolling = true
                scroller.targetPosition = nextIndex
                layoutManager?.startSmoothScroll(scroller)
                // Touches are blocked only for this 300 ms window, not for the whole 2-second
                // step.
                postDelayed(ScrollFlagResetter(this@GalleryRecyclerView), 300)
                delay(2000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        autoScrollJob?.cancel()
        autoScrollJob = null
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Logger.d("Bolts|SafeDK: Execution> Lcom/norsalix/art/view/GalleryRecyclerView;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z")
        DetectTouchUtils.viewOnTouch("bolts", this, ev)
        // Ignore touches while an automatic scroll is running
        return if (autoScrolling) {
            false
        } else super.dispatchTouchEvent(ev)
    }

    /**
     * Smooth-scrolls to the position using the same scroller type as the auto-scroll. Does nothing
     * without a layout manager.
     */
    fun setDefaultPosition(position: Int) {
        val scroller = CenterSmoothScroller(context)
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }
}
