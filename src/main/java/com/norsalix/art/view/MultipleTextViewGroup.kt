package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.norsalix.art.model.HotWord

/**
 * Lays out one chip per hot word in rows, wrapping to a new row when the current one is full.
 * A tap on a chip reports the chip's query to the listener set with
 * [setOnMultipleTVItemClickListener].
 */
class MultipleTextViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Receives the query of a tapped chip. */
    interface OnTagClickListener {
        fun onTagClick(tag: String)
    }

    /** The words shown; [refresh] rebuilds the chips from them. */
    var hotWords: List<HotWord> = emptyList()

    /** Receives the query of a tapped chip. */
    var tagClickListener: OnTagClickListener? = null

    /**
     * 8dp converted to whole pixels once, e.g. 24 at density 3.0, and truncated by toInt. It
     * serves as the gap between chips and between rows, and as the chip padding.
     */
    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()

    fun setOnMultipleTVItemClickListener(listener: OnTagClickListener?) {
        this.tagClickListener = listener
    }

    /** Rebuilds the chips from [hotWords]. */
    fun refresh() {
        // All chips are rebuilt, so each click listener captures the current word.
        removeAllViews()
        for (word in hotWords) {
            val chip = TextView(context)
            chip.text = word.name
            chip.gravity = Gravity.CENTER
            chip.setPadding(spacing * 2, spacing, spacing * 2, spacing)
            // The listener is read at tap time, so a listener set after refresh still receives
            // taps. The chip shows name but reports key.
            chip.setOnClickListener { tagClickListener?.onTagClick(word.key) }
            addView(chip)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED width spec the size may be 0, which makes maxWidth zero or negative,
        // so every chip after the first starts its own row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // measureChild subtracts this group's padding, and the default layout params let each
            // chip wrap its text. The x > 0 test keeps a chip wider than the row on a row of its
            // own instead of leaving an empty row above it.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A chip that does not fit starts a new row.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                height += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            // The spacing after the last chip of a row is added to x but never to the measured
            // width.
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The loop adds a row only when wrapping, so the last row is added here. With no children
        // the height is just the padding.
        height += rowHeight + paddingTop + paddingBottom
        // The width requested is always the full available width, not the widest row.
        setMeasuredDimension(resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Layout repeats the wrapping rule of onMeasure against the final width. The two must stay
        // in step, or chips overlap or spill past the measured height.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                y += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            child.layout(paddingLeft + x, y, paddingLeft + x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
