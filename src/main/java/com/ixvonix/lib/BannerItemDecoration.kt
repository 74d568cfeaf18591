/*
 * Draws a row of indicator dots over a RecyclerView banner, one dot for each raw adapter item, and
 * fills the dot for the current item with the active colour. The dot centres are cached in points
 * and are recomputed only when the raw count changes. The active index is worked out again from
 * the first visible position on every draw.
 */
package com.ixvonix.lib

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.coloring.color.number.paint.princess.R

internal class BannerItemDecoration(activity: FragmentActivity) : RecyclerView.ItemDecoration() {
    private val inactivePaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = activity.resources.getColor(R.color.banner_indicator_normal)
    }
    private val activePaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = activity.resources.getColor(R.color.banner_indicator_active)
    }

    private var lastCount = 0
    private val points = arrayListOf<Point>()
    private var currentIndex = 0

    private val radius =
        activity.resources.getDimensionPixelSize(R.dimen.pager_circle_indicator_radius)

    private val spacing =
        activity.resources.getDimensionPixelSize(R.dimen.pager_circle_indicator_spacing)

    private val paddingBottom =
        activity.resources.getDimensionPixelSize(R.dimen.pager_circle_indicator_padding_bottom)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = (parent.adapter as? BannerAdapter)?.getRawCount() ?: 0
        if (count != lastCount) {
            lastCount = count

            // Centres the row horizontally. With count 3, radius 4, spacing 8 and width 200,
            // totalSize is 40 and paddingLeft is 80, so the centres fall at 84, 100 and 116, each
            // 2*radius+spacing apart. A count of zero adds no points, so nothing is drawn.
            val totalSize = count * radius * 2 + (count - 1) * spacing
            val paddingLeft = (parent.width - totalSize) / 2
            // y is the top of each dot. Adding radius gives a centre whose lower edge sits
            // paddingBottom above the bottom of the parent.
            val y = parent.height - paddingBottom - radius * 2

            points.clear()
            repeat(lastCount) {
                val x = paddingLeft + it * spacing + (it * 2 + 1) * radius
                points.add(Point(x, y + radius))
            }
        }

        // The unchecked cast means the parent must use a LinearLayoutManager. The modulo maps
        // looped positions back onto a dot: position 7 with 3 raw items lights dot 1.
        val count1 = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val count11 = (parent.adapter as? BannerAdapter)?.getRawCount() ?: 1
        // A negative position means no item is visible, so the previous index is kept.
        if (count1 >= 0) {
            currentIndex = count1 % count11
        }
        points.forEachIndexed { index, point ->
            val isActive = index == currentIndex
            c.drawCircle(
                point.x.toFloat(),
                point.y.toFloat(),
                radius.toFloat(),
                if (isActive) activePaint else inactivePaint,
            )
        }
    }
}
