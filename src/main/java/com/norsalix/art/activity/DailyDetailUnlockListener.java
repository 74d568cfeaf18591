/*
 * Answers the events of a RewardLoadingDialog for a locked painting task in DailyDetailActivity
 * and decides how that task is unlocked. A granted reward or an ad-removal purchase opens brief
 * through the activity. Paying with an ad ticket or diamonds marks the task and reports success
 * back to the dialog. Watching an ad hands off to taskClickListener. The ad path is chosen by
 * AdManager.isMaxMediation("unlock") together with the dialog's boolean flag, and isAdReady uses
 * the same split when reporting readiness.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class DailyDetailUnlockListener implements RewardLoadingDialog.Callback {
    public final DailyDetailActivity activity;
    public final PaintingTaskBrief brief;
    public final FragmentManager fragmentManager;
    public final TaskClickListener taskClickListener;

    public DailyDetailUnlockListener(DailyDetailActivity dailyDetailActivity, TaskClickListener dailyDetailActivity$taskClickListener$1, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.activity = dailyDetailActivity;
        this.taskClickListener = dailyDetailActivity$taskClickListener$1;
        this.brief = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onUnlockAllClicked() {
        DailyDetailActivity dailyDetailActivity = this.activity;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        // pendingTask holds brief while the promotion screen runs; the launch uses request code
        // 102, so its result returns to the activity under that code.
        dailyDetailActivity.pendingTask = paintingTaskBrief;
        startActivityForResultSafely(dailyDetailActivity, ChristmasPromotionActivity.IntentFactory.buildIntent(dailyDetailActivity, false, null, null, "unlock_all", 56), 102);
    }

    @Override
    public final void onWatchAdClicked(boolean z) {
        // With z true, only mediation mode shows anything, namely the native unlock ad. With z
        // false, mediation mode shows the rewarded ad and the other mode falls back to the native
        // one; for example, z false with isMaxMediation false calls showNativeUnlockAd.
        if (z) {
            if (AdManager.isMaxMediation("unlock")) {
                this.taskClickListener.showNativeUnlockAd(this.activity, this.brief);
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                this.taskClickListener.showRewardUnlockAd(this.activity, this.brief);
            } else {
                this.taskClickListener.showNativeUnlockAd(this.activity, this.brief);
            }
        }
    }

    @Override
    public final boolean onUseDiamondClicked() {
        boolean consumeAdTicket;
        Boolean bool = BooleanConstants.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(bool, "enableAdTicket");
        // The enableAdTicket flag chooses between spending one ad ticket and spending
        // DiamondCounter.promoAmount diamonds. A view model that was never set throws instead of
        // returning false.
        if (bool.booleanValue()) {
            AdTicketViewModel adTicketViewModel = this.activity.adTicketViewModel;
            if (adTicketViewModel != null) {
                consumeAdTicket = adTicketViewModel.consumeTicket();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
        } else {
            DiamondViewModel diamondViewModel = this.activity.diamondViewModel;
            if (diamondViewModel != null) {
                consumeAdTicket = diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            }
        }
        // Only a successful spend marks the task's enter ad as shown and records the
        // ad_special_card placement; the dialog gets the result either way.
        if (consumeAdTicket) {
            this.taskClickListener.markEnterAdShown(this.brief.getId(), true);
            AdConfig2.recordAdShown("ad_special_card");
        }
        return consumeAdTicket;
    }

    @Override
    public final void onCountdownReady(boolean z) {
        boolean isBM;
        // With z true, mediation mode starts the ad chain over defaultAdLocations and the other
        // mode does nothing. With z false, mediation mode shows a DialogHelper dialog and the
        // other mode starts the ad chain.
        if (z) {
            AdManager adManager = AdManager.INSTANCE;
            isBM = AdManager.isMaxMediation("unlock");
            if (isBM) {
                AdManager.startAdChain(adManager, this.activity, "unlock", PaintingTaskListFragment.defaultAdLocations);
                return;
            }
            return;
        }
        AdManager adManager2 = AdManager.INSTANCE;
        boolean isBM2 = AdManager.isMaxMediation("unlock");
        if (isBM2) {
            DialogHelper.showDialog(this.activity, "unlock", false, 12);
        } else {
            AdManager.startAdChain(adManager2, this.activity, "unlock", PaintingTaskListFragment.defaultAdLocations);
        }
    }

    @Override
    public final void onCloseClicked() {
        // The store dialog opens on close only when in-app diamond purchase is available for this
        // activity; otherwise closing does nothing here.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            StoreDialogFragment.Factory.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final void onRemoveAdPurchased() {
        this.activity.openTask(this.brief);
    }

    @Override
    public final void onRewardGranted() {
        // A reward and an ad-removal purchase both end the same way, by opening brief through the
        // activity.
        this.activity.openTask(this.brief);
    }

    @Override
    public final boolean isAdReady(boolean z) {
        boolean ready;
        boolean isBM;
        boolean isBM2;
        // With z true, readiness is reported only in mediation mode, from any ad over
        // defaultAdLocations. The other mode answers false, which matches onWatchAdClicked showing
        // nothing in that case.
        if (z) {
            isBM2 = AdManager.isMaxMediation("unlock");
            ready = isBM2 ? AdManager.isAnyAdReady(this.activity, PaintingTaskListFragment.defaultAdLocations) : false;
        } else {
            TaskClickListener dailyDetailActivity$taskClickListener$1 = this.taskClickListener;
            // When z is false, isBM hands the answer to RewardedAdManager.isReady. Otherwise
            // readiness is checked against taskClickListener's dailyDetailActivity rather than this.activity.
            isBM = AdManager.isMaxMediation("unlock");
            if (isBM) {
                ready = RewardedAdManager.isReady("unlock");
            } else {
                ready = AdManager.isAnyAdReady(dailyDetailActivity$taskClickListener$1.dailyDetailActivity, PaintingTaskListFragment.defaultAdLocations);
            }
        }
        return ready;
    }

    // Reports the intent to SafeDK brand safety, then starts it; a null intent is ignored.
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        // The ad-click report runs before the launch, and neither runs for a null intent, though
        // the log line is still written.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
