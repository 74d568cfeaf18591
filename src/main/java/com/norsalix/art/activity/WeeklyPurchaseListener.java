/*
 * Handles the weekly offer dialog. A claim records the time of the first claim, sets
 * AdController's ads-foreground flag to false, fetches the product catalog instance and
 * acknowledges the weekly product id. Dismissing does nothing.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdController;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ProductCatalog;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;

public final class WeeklyPurchaseListener implements CheckInRewardDialog.RewardListener {
	public final CheckInActivity activity;

	public WeeklyPurchaseListener(CheckInActivity what) {
		this.activity = what;
	}

	@Override
    public void onRewardClaimed(boolean confirmed) {
        // The start time is written only while the stored value is 0, so once it is set, later
        // claims keep the first timestamp.
        if (PreferenceUtils.getLong(this.activity, "pref2022XmasCheckInRewardWeekStartTime") == 0L) {
        	PreferenceUtils.putLong(this.activity,
                "pref2022XmasCheckInRewardWeekStartTime", System.currentTimeMillis());
        }
        AdController.instance.setAdsForeground(false);
        ProductCatalog.CatalogEntries.INSTANCE.getInstance();
        ProductCatalog.Companion.acknowledgePurchase("4.99usd_week");
    }

    @Override
    public void onDismiss() {
        // do nothing
    }
}
