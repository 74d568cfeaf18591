package com.ixvonix.lib

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norsalix.art.model.EventItem

/**
 * Pages through the recommended events' banners. With more than two events the pages repeat, so
 * the timer can keep moving forward.
 */
class RecommendPagerAdapter(private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<RecommendPagerAdapter.BannerHolder>() {

    interface Listener {
        fun onItemClick(item: EventItem)
    }

    var items: List<EventItem> = emptyList()
        private set

    /** Ids of the events shown. */
    val recommendIds: List<String>
        get() = items.map { it.id }

    fun setItems(list: List<EventItem>) {
        // The list is copied, so later changes to the caller's list cannot alter the pages without
        // a notify.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * With three or more events the count is Int.MAX_VALUE and positions wrap. With zero to two
     * events the pages are real and do not repeat.
     */
    override fun getItemCount(): Int = if (items.size > 2) Int.MAX_VALUE else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val imageView = AppCompatImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        return BannerHolder(imageView)
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        // Endless positions map back by modulo. With 3 events, position 7 shows items[1]. An empty
        // list never gets here, since the count is then 0.
        val item = items[position % items.size]
        // Glide is skipped when the view's activity is gone, but the click listener is still set.
        if (ContextUtils.isActivityAlive(holder.imageView.context)) {
            Glide.with(holder.imageView).load(item.banner).into(holder.imageView)
        }
        // The listener is set on every bind, because holders are reused for other positions.
        holder.imageView.setOnClickListener { listener.onItemClick(item) }
    }

    class BannerHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)
}
