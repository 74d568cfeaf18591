/*
 * Handles the callbacks of a rewarded ad shown from the card-event guide dialog. Earning the
 * reward adds the event's ad-reward item count to the shared CardEventInfo. Closing the ad
 * notifies the dialog's listener, dismisses the dialog and hides its loading view.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardEventAdRewardListener extends AdManager.AdEventListener {
    public final CardEventInfo cardEventInfo;
    public final CardEventGuideDialog dialog;

    public CardEventAdRewardListener(CardEventInfo cardEventInfo, CardEventGuideDialog dialog) {
        this.cardEventInfo = cardEventInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onUserRewarded(int type, @Nullable String amount) {
        CardEventInfo info = this.cardEventInfo;
        info.addItem(info.getAdFreePropsNum());
    }

    @Override
    public final void onAdClosed() {
        CardEventGuideDialog.Listener listener = this.dialog.listener;
        if (listener != null) {
            listener.onAdFinished();
        }
        // Dismissal tolerates state loss because the close callback may arrive after the host has
        // saved its state. loadingView must already be initialised, or Kotlin's
        // uninitialized-property exception is thrown.
        this.dialog.dismissAllowingStateLoss();
        View viewVar = this.dialog.loadingView;
        if (viewVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        viewVar.setVisibility(8);
    }
}
