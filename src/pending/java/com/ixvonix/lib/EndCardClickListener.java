/*
 * Forwards a click on an end-card view to one of two static HyBidEndCardView handlers. The action
 * code given at construction decides: 0 goes to d, any other value to b.
 */
package com.ixvonix.lib;

import android.view.View;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

public final class EndCardClickListener implements View.OnClickListener {
    public final int action;
    public final HyBidEndCardView mEndCardView;

    public EndCardClickListener(HyBidEndCardView endCardView, int action) {
        this.action = action;
        mEndCardView = endCardView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HyBidEndCardView.d(mEndCardView, view);
                return;
            default:
                HyBidEndCardView.b(mEndCardView, view);
                return;
        }
    }
}
