package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norsalix.art.activity.fragment.ConstellationsFragment
import com.norsalix.art.activity.fragment.sharedConstellationInfo
import kotlinx.coroutines.launch

/**
 * Clicks on the constellation event's finish banner. Kind 0 (the gift image) saves the banner once
 * every constellation is finished; kind 1 shares it.
 */
class GiftClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Both kinds need target to be a FragmentActivity, or the cast throws
                // ClassCastException.
                val activity = target as FragmentActivity
                // Until every constellation is finished, the gift click does nothing.
                if (!sharedConstellationInfo.isAllFinished) return
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed. Any other kind is ignored.
                activity.lifecycleScope.launch { ConstellationsFragment.Factory.downloadImage(activity) }
            }
            1 -> (target as FragmentActivity).let { activity -> activity.lifecycleScope.launch { ConstellationsFragment.Factory.shareImage(activity) } }
        }
    }
}
