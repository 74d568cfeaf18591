package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The task grid of the my-works pages and the collect list. It keeps the page's empty-state texts
 * and the action the empty state offers, and the similar tasks recommended under the list.
 */
open class CollectTaskAdapter @JvmOverloads constructor(
    context: Context,
    listType: Int = 0,
    lifecycleOwner: LifecycleOwner? = null
) : PaintingTaskListAdapter(context, spanCount = 2, listType = listType, lifecycleOwner = lifecycleOwner) {

    /**
     * Called when the user taps the action offered by the empty state.
     */
    interface EmptyActionListener {
        fun onAction()
    }

    /** True while the page is in selection mode: taps select rows instead of opening them. */
    var selectMode: Boolean = false

    /**
     * String resource ids; 0 until the page sets them.
     */
    var emptyTitleRes: Int = 0
    var emptySubtitleRes: Int = 0
    var emptyActionListener: EmptyActionListener? = null

    /** Similar tasks shown with the list; set when the recommendation arrives. */
    var recommendList: List<PaintingTaskBrief> = emptyList()

    /** These lists carry ads unless the build is premium. */
    val shouldShowAd: Boolean
        get() = !FlavorConfig.isPremiumBuild()

    /** Redraws every row, e.g. after the recommendation or the purchase state changed. */
    fun refresh() {
        // Rebinds all rows at once, with no per-item change animation.
        notifyDataSetChanged()
    }
}
