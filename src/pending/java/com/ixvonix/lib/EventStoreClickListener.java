/*
 * Handles clicks on the event store screen using an action code fixed at construction. Code 0
 * opens a privacy page through the activity. Any other code starts an in-app purchase, and the
 * result goes to a purchase callback bound to the same activity.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BaseActivity;
import com.norsalix.art.activity.EventStoreActivity;
import com.norsalix.art.activity.EventStoreActivity$PurchaseCallback;
import com.norsalix.art.view.EventStorePropsView;
import kotlin.jvm.internal.Intrinsics;

public final class EventStoreClickListener implements View.OnClickListener {

	public final int action;

	public final EventStoreActivity activity;

	public EventStoreClickListener(EventStoreActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only 0 is special; for example, action 1 or -1 both reach the purchase branch.
		switch (action) {
			case 0: {
				BaseActivity baseActivity = activity;
				baseActivity.openUrl("http://studio.example/paint_color_privacy.html");
				break;
			}
			default: {
				EventStorePropsView propsView = activity.propsView;
				// A missing props view, or one that reports busy, ignores the click, so no
				// purchase starts while the view is busy.
				if (propsView != null && !propsView.isBusy()) {
					BillingViewModel billingViewModel = activity.billingViewModel;
					if (billingViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
						throw null;
					}
					BillingViewModel.purchase$default(billingViewModel, activity, "6.99_50000cardprops", "inapp", new EventStoreActivity$PurchaseCallback(activity), 24);
				}
				break;
			}
		}
	}

}
