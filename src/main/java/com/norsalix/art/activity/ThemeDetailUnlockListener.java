/*
 * Handles RewardLoadingDialog events for a locked painting task on ThemeDetailActivity. Unlock-all
 * stores brief in pendingBrief and launches the promotion screen with request code 102. Watching
 * an ad either shows one directly through AdManager, with a ThemeUnlockCallback tied to this
 * activity and brief, or hands off to the activity's startUnlock. Spending tickets or diamonds,
 * countdown routing and readiness checks follow the AdManager.isMaxMediation("unlock") split. A
 * granted reward or ad-removal purchase opens the task.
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
import com.ixvonix.lib.ThemeUnlockCallback;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeDetailUnlockListener implements RewardLoadingDialog.Callback {
    public final ThemeDetailActivity activity;
    public final PaintingTaskBrief brief;
    public final FragmentManager fragmentManager;

    public ThemeDetailUnlockListener(ThemeDetailActivity themeDetailActivity, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.activity = themeDetailActivity;
        this.brief = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onUnlockAllClicked() {
        ThemeDetailActivity themeDetailActivity = this.activity;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        themeDetailActivity.pendingBrief = paintingTaskBrief;
        // The launch uses request code 102, where ThemeDetailPromotionListener uses 104.
        startActivityForResultSafely(themeDetailActivity, ChristmasPromotionActivity.IntentFactory.buildIntent(themeDetailActivity, false, null, null, "unlock_all", 56), 102);
    }

    @Override
    public final void onWatchAdClicked(boolean z) {
        // With z true, only mediation mode shows an ad over ThemeDetailActivity.adLocations, and
        // ThemeUnlockCallback receives its outcome. With z false, startUnlock runs whatever the
        // mediation mode.
        if (z) {
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.showAd(this.activity, "unlock", ThemeDetailActivity.adLocations, new ThemeUnlockCallback(this.activity, this.brief));
            }
        } else {
            this.activity.startUnlock(this.brief);
        }
    }

    @Override
    public final boolean onUseDiamondClicked() {
        boolean consumeAdTicket;
        Boolean bool = BooleanConstants.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(bool, "enableAdTicket");
        // enableAdTicket decides whether an ad ticket or DiamondCounter.promoAmount diamonds are
        // spent; a missing ticket view model throws.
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
            // A null diamond view model is treated as a failed spend, so false is returned instead
            // of throwing.
            consumeAdTicket = diamondViewModel != null ? diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount) : false;
        }
        // Only a successful spend marks the task as ad-shown and records the ad under the
        // placement the activity derives from brief.
        if (consumeAdTicket) {
            this.activity.markAdShown(this.brief.getId(), true);
            AdConfig2.recordAdShown(this.activity.getAdUnlockPlacement(this.brief));
        }
        return consumeAdTicket;
    }

    @Override
    public final void onCountdownReady(boolean z) {
        ThemeDetailActivity themeDetailActivity = this.activity;
        AdManager adManager = AdManager.INSTANCE;
        // With z true, the ad chain over unlockAdLocations starts only in mediation mode. With z
        // false, mediation mode shows the DialogHelper dialog and the other mode starts the chain.
        if (z) {
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.startAdChain(adManager, themeDetailActivity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                DialogHelper.showDialog(themeDetailActivity, "unlock", false, 12);
            } else {
                AdManager.startAdChain(adManager, themeDetailActivity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        }
    }

    @Override
    public final void onCloseClicked() {
        // Closing opens the purchase store dialog only when in-app diamond purchase is available
        // for this activity.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            StoreDialogFragment.Factory.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final void onRemoveAdPurchased() {
        this.activity.openTask(this.brief, true);
    }

    @Override
    public final void onRewardGranted() {
        this.activity.openTask(this.brief, true);
    }

    @Override
    public final boolean isAdReady(boolean z) {
        boolean ready;
        // With z true, readiness is false outside mediation mode, matching onWatchAdClicked
        // showing nothing there. With z false, the activity's own unlock-ad readiness decides.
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
