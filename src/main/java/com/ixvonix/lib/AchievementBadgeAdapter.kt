/*
 * Shows one badge row for each Achievement in achievements, filling two image views with bitmaps
 * that Achievement draws for the level after its collected one. Row taps pass that row's
 * Achievement to the optional listener.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.Achievement

class AchievementBadgeAdapter(context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh.
     */
    var achievements: List<Achievement> = emptyList()
    var listener: OnBadgeClickListener? = null

    interface OnBadgeClickListener {
        fun onItemClick(achievement: Achievement)
    }

    override fun getItemCount(): Int {
        return achievements.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = achievements[position]

        (viewHolder as? BadgeViewHolder)?.let { h ->
            h.badgeView.setImageBitmap(item.getBadgeBitmap(context, item.collectedLevel +1))
            h.badgeLevelView.setImageBitmap(item.getBadgeLevelBitmap(context, item.collectedLevel+1))

            // The listener is read on each tap, so it can be set after binding; while it is null,
            // taps do nothing.
            h.itemView.setOnClickListener {
                listener?.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_achievement_badge_list_item,
            parent, false
        )
        return BadgeViewHolder(view)
    }

    class BadgeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws at holder creation if the inflated layout lacks this id.
         */
        val badgeView: AppCompatImageView = view.findViewById(R.id.iv_badge)!!
        val badgeLevelView: AppCompatImageView = view.findViewById(R.id.iv_badge_level)!!
    }
}
