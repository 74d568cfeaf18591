/*
 * Click handler for the event store screen whose action depends on mode: 0 selects the weekly
 * subscription option, and any other value starts the unlimited props purchase. Both paths read
 * lateinit views or models from the activity and throw UninitializedPropertyAccessException when
 * they are unset.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventStoreActivity;
import com.norsalix.art.view.EventStorePropsView;
import kotlin.jvm.internal.Intrinsics;

public final class EventStoreClickListener2 implements android.view.View.OnClickListener {
    public final int mode;
    public final EventStoreActivity activity;

    public EventStoreClickListener2(EventStoreActivity eventStoreActivity, int i) {
        this.mode = i;
        this.activity = eventStoreActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = 1;
        switch (this.mode) {
            case 0: {
                EventStoreActivity eventStoreActivity = this.activity;
                int defaultIndex = EventStoreActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(eventStoreActivity, "this$0");
                View view2 = eventStoreActivity.weeklyView;
                if (view2 != null) {
                    // An already selected weekly option makes the click a no-op; otherwise the
                    // toggle below always yields true, since it flips a false state.
                    if (!view2.isSelected()) {
                        View view3 = eventStoreActivity.weeklyView;
                        if (view3 != null) {
                            view3.setSelected(!view3.isSelected());
                            View view4 = eventStoreActivity.weeklyView;
                            if (view4 != null) {
                                // The activity is told the new selection and the pending SKU is
                                // set to the weekly subscription, both only on this
                                // unselected-to-selected path.
                                eventStoreActivity.setWeeklySelected(view4.isSelected());
                                eventStoreActivity.pendingSku = "6.99_weekly_subscribe";
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("weeklyView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("weeklyView");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("weeklyView");
                throw null;
            }
            default: {
                EventStoreActivity eventStoreActivity2 = this.activity;
                int defaultIndex = EventStoreActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(eventStoreActivity2, "this$0");
                EventStorePropsView eventStorePropsView = eventStoreActivity2.propsUnlimitedView;
                // i starts at 1 and drops to 0 when the props view is missing or already
                // unlimited, so no purchase starts in either case. A null view is not treated as
                // an error here, unlike the billing model.
                if (eventStorePropsView == null || eventStorePropsView.isUnlimited()) {
                    i = 0;
                }
                if (i != 0) {
                    BillingViewModel billingViewModel = eventStoreActivity2.billingViewModel;
                    if (billingViewModel != null) {
                        // Launches an in-app purchase of the unlimited props SKU, with a
                        // PurchaseCallback bound to the activity.
                        BillingViewModel.launchPurchase(billingViewModel, eventStoreActivity2, "9.99_unlimitedcardprops", "inapp", new EventStoreActivity.PurchaseCallback(eventStoreActivity2), 24);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                    throw null;
                }
                return;
            }
        }
    }
}
