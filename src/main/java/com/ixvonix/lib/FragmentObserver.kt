package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.BikiniEventFragment

/**
 * Observers of the swim (bikini) event page. Kind 0 shows the shell count, which is also the
 * event progress; kind 1 re-reads the subscription state after a purchase result.
 */
class FragmentObserver(private val fragment: BikiniEventFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null count shows as 0.
                val count = value as Int? ?: 0
                fragment.progress = count
                fragment.shellCount.text = count.toString()
            }
            1 -> {
                // Skipped while the fragment has no activity, since the subscription check needs
                // one.
                val activity = fragment.activity ?: return
                fragment.isPurchased = BillingViewModel.isSubscribed(activity)
            }
        }
    }
}
