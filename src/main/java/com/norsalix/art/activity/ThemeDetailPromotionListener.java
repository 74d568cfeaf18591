/*
 * Handles RewardLoadingDialog events for a locked painting task shown from ThemeDetailActivity.
 * Unlock-all stores brief in pendingBrief and launches the promotion screen with request code 104.
 * Watching an ad starts an interstitial or rewarded unlock on the activity. Spending an ad ticket
 * or diamonds marks the task, and a granted reward or ad-removal purchase opens it. Ad routing
 * depends on AdManager.isMaxMediation("unlock") and the dialog's boolean flag, with
 * unlockAdLocations as the ad locations.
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
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeDetailPromotionListener implements RewardLoadingDialog.Callback {
    public final ThemeDetailActivity activity;
    public final PaintingTaskBrief brief;
    public final FragmentManager fragmentManager;

    public ThemeDetailPromotionListener(ThemeDetailActivity themeDetailActivity, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.activity = themeDetailActivity;
        this.brief = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onUnlockAllClicked() {
        ThemeDetailActivity themeDetailActivity = this.activity;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        // pendingBrief keeps brief while the promotion runs; this listener launches with request
        // code 104, so the result reaches the activity under that code.
        themeDetailActivity.pendingBrief = paintingTaskBrief;
        startActivityForResultSafely(themeDetailActivity, ChristmasPromotionActivity.IntentFactory.buildIntent(themeDetailActivity, false, null, null, "unlock_all", 56), 104);
    }

    @Override
    public final void onWatchAdClicked(boolean z) {
        boolean isBM;
        boolean isBM2;
        // With z true, only mediation mode starts the interstitial unlock, and the other mode does
        // nothing. With z false, mediation mode starts the rewarded unlock and the other mode
        // starts the interstitial one. The activity is passed both as receiver and as argument.
        if (z) {
            isBM2 = AdManager.isMaxMediation("unlock");
            if (isBM2) {
                ThemeDetailActivity themeDetailActivity = this.activity;
                themeDetailActivity.startInterstitialUnlock(themeDetailActivity, this.brief);
                return;
            }
            return;
        }
        isBM = AdManager.isMaxMediation("unlock");
        if (isBM) {
            ThemeDetailActivity themeDetailActivity2 = this.activity;
            themeDetailActivity2.startRewardedUnlock(themeDetailActivity2, this.brief);
            return;
        }
        ThemeDetailActivity themeDetailActivity3 = this.activity;
        themeDetailActivity3.startInterstitialUnlock(themeDetailActivity3, this.brief);
    }

    @Override
    public final boolean onUseDiamondClicked() {
        boolean consumeAdTicket;
        Boolean bool = BooleanConstants.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(bool, "enableAdTicket");
        // enableAdTicket decides whether an ad ticket or DiamondCounter.promoAmount diamonds are
        // spent.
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
            // A null diamond view model counts as a failed spend here, so the dialog gets false
            // instead of an exception, unlike the ad-ticket branch.
            consumeAdTicket = diamondViewModel != null ? diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount) : false;
        }
        // On success, the task is marked as ad-shown and the ad is recorded under the placement
        // the activity derives from brief.
        if (consumeAdTicket) {
            this.activity.markAdShown(this.brief.getId(), true);
            AdConfig2.recordAdShown(this.activity.getAdUnlockPlacement(this.brief));
        }
        return consumeAdTicket;
    }

    @Override
    public final void onCountdownReady(boolean z) {
        boolean isBM;
        // With z true, the ad chain starts only in mediation mode. With z false, mediation mode
        // shows the DialogHelper dialog and the other mode starts the chain over
        // unlockAdLocations.
        if (z) {
            AdManager adManager = AdManager.INSTANCE;
            isBM = AdManager.isMaxMediation("unlock");
            if (isBM) {
                AdManager.startAdChain(adManager, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
                return;
            }
            return;
        }
        AdManager adManager2 = AdManager.INSTANCE;
        boolean isBM2 = AdManager.isMaxMediation("unlock");
        if (isBM2) {
            DialogHelper.showDialog(this.activity, "unlock", false, 12);
        } else {
            AdManager.startAdChain(adManager2, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
        }
    }

    @Override
    public final void onCloseClicked() {
        // The purchase store dialog opens on close only when in-app diamond purchase is available
        // for this activity.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            StoreDialogFragment.Factory.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final void onRemoveAdPurchased() {
        // An ad-removal purchase and a granted reward both open the task the same way, with the
        // second argument true.
        this.activity.openTask(this.brief, true);
    }

    @Override
    public final void onRewardGranted() {
        this.activity.openTask(this.brief, true);
    }

    @Override
    public final boolean isAdReady(boolean z) {
        boolean ready;
        // With z true, readiness is false outside mediation mode, which matches onWatchAdClicked
        // doing nothing there. With z false, the answer comes from the activity's own unlock-ad
        // readiness check.
        if (z) {
            ready = AdManager.isMaxMediation("unlock") ? AdManager.isAnyAdReady(this.activity, PaintingTaskListFragment.unlockAdLocations) : false;
        } else {
            ready = this.activity.isUnlockAdReady();
        }
        return ready;
    }

    // Reports the intent to SafeDK brand safety, then starts it; a null intent is ignored.
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
