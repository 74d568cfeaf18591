/*
 * Merges an incoming remove-ad value with the activity's stored purchased flag. If either one is
 * true, the ads manager gets a foreground change of false, otherwise true. The merged value is
 * then passed to the activity's ad ticket view model.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveAdStateObserver extends Lambda implements Function1 {

	public final PaintingTaskListActivity activity;

	public RemoveAdStateObserver(PaintingTaskListActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object o1) {
		Boolean isRemoveAd0 = (Boolean) o1;
		boolean isRemoveAd = activity.removeAdPurchased;
		// Stays true unless both the stored flag and the incoming value are false.
		boolean isRemoveAd1 = true;
		if(!isRemoveAd) {
			if(!isRemoveAd0) {
				isRemoveAd1 = false;
			}
		}

		if(isRemoveAd1) {
			AdsManager.instance
				.dispatchForegroundChange(false);
		} else {
			AdsManager.instance
				.dispatchForegroundChange(true);
		}

		AdTicketViewModel viewModel = activity.adTicketViewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
			throw null;
		}

		viewModel.updateRemoveAd(activity.removeAdPurchased || isRemoveAd0);
		return Unit.INSTANCE;
	}

}
