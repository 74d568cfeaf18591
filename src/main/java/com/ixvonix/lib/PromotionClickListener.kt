package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.HalloweenPromotionStoreActivity

/**
 * Clicks of the Halloween promotion store: kind 0 opens the privacy policy, kind 1 selects the
 * Halloween yearly plan.
 */
class PromotionClickListener(
    private val activity: HalloweenPromotionStoreActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only kind 0 opens the policy; every other kind, not just 1, selects the yearly plan and
        // logs the click.
        if (kind == 0) {
            activity.openUrl("http://app.example/paint_color_privacy.html")
        } else {
            activity.updatePlanUi(SubscriptionPlan.YEARLY_DISCOUNT_3999)
            EventLogger.logEvent(BundleFactory.bundleOf("button", "year"), "store_subscribe_onClick")
        }
    }
}
