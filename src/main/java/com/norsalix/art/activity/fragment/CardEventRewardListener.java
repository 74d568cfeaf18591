/*
 * Reacts to the loading of a rewarded ad for the card-event guide dialog. If loading fails, it
 * hides the dialog's loading view and shows a reward-failure toast. Once the ad is loaded, it
 * shows the ad through the dialog's ad helper and logs a card-event prop event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardEventRewardListener extends AdManager.AdEventListener {
    public final CardEventGuideDialog dialog;
    public final FragmentActivity activity;
    public final CardEventInfo cardEventInfo;

    public CardEventRewardListener(CardEventGuideDialog dialog, FragmentActivity activity, CardEventInfo cardEventInfo) {
        this.dialog = dialog;
        this.activity = activity;
        this.cardEventInfo = cardEventInfo;
    }

    @Override
    public final void onAdFailed(int code, @Nullable String error) {
        View viewVar = this.dialog.loadingView;
        if (viewVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        // loadingView is a late-initialised field of the dialog; reading it before it is set
        // throws instead of returning null.
        viewVar.setVisibility(8);
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
    }

    @Override
    public final void onAdLoaded() {
        CardEventGuideDialog cardEventGuideDialog = this.dialog;
        // The shown ad gets a new CardEventAdRewardListener bound to the same dialog and
        // CardEventInfo, so rewards go into the info object this listener was created with.
        cardEventGuideDialog.adHelper.show(this.activity, new CardEventAdRewardListener(this.cardEventInfo, cardEventGuideDialog));
        EventLogger.logEvent("cardevent_prop");
    }
}
