package com.norsalix.art.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.GroupInfo
import kotlin.math.roundToInt

/**
 * The colour palette of the painting screen: one round swatch per colour group that still has
 * sections to fill, numbered like the picture's labels. Tapping a swatch activates its group.
 */
class PaintingTaskGroupAdapter(private val activity: PaintingTaskActivity) :
    RecyclerView.Adapter<PaintingTaskGroupAdapter.GroupHolder>() {

    var groups: List<GroupInfo> = emptyList()
    var selectedGroupId = -1

    class GroupHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /**
     * Replaces the list and the selection and rebinds every swatch. An id not in the list leaves
     * no swatch outlined.
     */
    fun submit(list: List<GroupInfo>, activatedGroup: Int) {
        groups = list
        selectedGroupId = activatedGroup
        notifyDataSetChanged()
    }

    /** The position of the group in the palette, or -1. */
    fun positionOf(groupId: Int) = groups.indexOfFirst { it.id == groupId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val size = DensityUtils.dpToPx(48f).roundToInt()
        val label = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply {
                val margin = DensityUtils.dpToPx(4f).roundToInt()
                setMargins(margin, margin, margin, margin)
            }
            gravity = Gravity.CENTER
            textSize = 16f
        }
        return GroupHolder(label)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        // Gray when there is no painting task or it has no group with this id.
        val color = activity.paintingTask?.getSectionGroupById(group.id)?.delegateColor ?: Color.GRAY
        val selected = group.id == selectedGroupId
        holder.label.text = group.id.toString()
        // Light colours get dark numbers, so the number stays readable on its swatch.
        val light = Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 186
        holder.label.setTextColor(if (light) Color.BLACK else Color.WHITE)
        // A fresh drawable on every bind, so a recycled swatch drops the previous outline.
        holder.label.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            if (selected) {
                setStroke(DensityUtils.dpToPx(3f).roundToInt(), Color.DKGRAY)
            }
        }
        holder.label.alpha = if (group.locked) 0.4f else 1f
        // The listener is set again on each bind so a recycled view acts for its current group.
        // Locked groups stay dimmed and ignore taps.
        holder.label.setOnClickListener {
            if (!group.locked) {
                activity.selectGroup(group.id)
            }
        }
    }

    override fun getItemCount() = groups.size
}
