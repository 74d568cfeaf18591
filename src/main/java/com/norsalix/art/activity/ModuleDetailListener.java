/*
 * Handles the buttons and ad-readiness questions from the reward loading dialog on the module
 * detail screen, all for one painting task brief. A boolean flag from the dialog picks the path
 * for each call. With the flag set, calls go into the shared AdManager with the activity's
 * unlockAdLocations under the "unlock" placement. With the flag clear, calls go to methods on
 * ModuleDetailActivity itself. A reward, an ad-removal purchase or a closed unlock ad (via
 * ModuleDetailReloadTask) opens the task for the brief, while the diamond or ticket path only pays
 * and records the unlock and returns whether it succeeded.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.BooleanConstants;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.UnlockRewardCallback;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleDetailListener implements RewardLoadingDialog.Callback {
    /**
     * The activity, brief and fragment manager are fixed at construction, and every callback acts
     * on this one brief.
     */
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;
    public final FragmentManager fragmentManager;

    public ModuleDetailListener(ModuleDetailActivity moduleDetailActivity, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.activity = moduleDetailActivity;
        this.brief = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCloseClicked() {
        ModuleDetailActivity moduleDetailActivity = this.activity;
        // The store dialog is offered only when in-app diamond purchases are available; otherwise
        // closing does nothing here.
        if (StoreDialogFragment.isIabDiamondAvailable(moduleDetailActivity)) {
            StoreDialogFragment.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public boolean isAdReady(boolean z) {
        // With the flag set, readiness is true only under the mediation that isMaxMediation checks
        // for "unlock" and only when any of the unlockAdLocations has an ad; under any other
        // mediation the answer is false.
        if (z) {
            ModuleDetailActivity moduleDetailActivity = this.activity;
            List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
            moduleDetailActivity.getClass();
            AdManager adManager = AdManager.INSTANCE;
            adManager.getClass();
            if (AdManager.isMaxMediation("unlock")) {
                return AdManager.isAnyAdReady(moduleDetailActivity, ModuleDetailActivity.unlockAdLocations);
            }
            return false;
        }
        // Without the flag, the activity's own readiness check decides.
        ModuleDetailActivity moduleDetailActivity2 = this.activity;
        return moduleDetailActivity2.isUnlockAdReady();
    }

    @Override
    public void onCountdownReady(boolean z) {
        // Flag set: the ad chain over unlockAdLocations starts only under that mediation;
        // otherwise the countdown triggers nothing.
        if (z) {
            ModuleDetailActivity moduleDetailActivity = this.activity;
            List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
            moduleDetailActivity.getClass();
            AdManager adManager = AdManager.INSTANCE;
            adManager.getClass();
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.startAdChain(adManager, moduleDetailActivity, "unlock", ModuleDetailActivity.unlockAdLocations);
                return;
            }
            return;
        }
        ModuleDetailActivity moduleDetailActivity2 = this.activity;
        moduleDetailActivity2.getClass();
        AdManager adManager2 = AdManager.INSTANCE;
        adManager2.getClass();
        // Flag clear: under that mediation a single rewarded ad is loaded for "unlock" instead of
        // starting the chain, and under any other mediation the chain is started.
        if (AdManager.isMaxMediation("unlock")) {
            RewardedAdManager.load(moduleDetailActivity2, "unlock", false, 12);
        } else {
            AdManager.startAdChain(adManager2, moduleDetailActivity2, "unlock", ModuleDetailActivity.unlockAdLocations);
        }
    }

    @Override
    public void onUnlockAllClicked() {
        ModuleDetailActivity moduleDetailActivity = this.activity;
        // The brief is stored on the activity as its pending task before the promotion screen
        // opens with source "unlock_all" and request code 102.
        moduleDetailActivity.pendingTask = this.brief;
        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(moduleDetailActivity, ChristmasPromotionActivity.IntentFactory.buildIntent(moduleDetailActivity, false, null, null, "unlock_all", 56), 102);
    }

    @Override
    public void onWatchAdClicked(boolean z) {
        // Flag set: under that mediation the ad is shown with a ModuleDetailReloadTask that opens
        // the task when the ad closes; under any other mediation the click does nothing.
        if (z) {
            ModuleDetailActivity moduleDetailActivity = this.activity;
            PaintingTaskBrief paintingTaskBrief = this.brief;
            List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
            moduleDetailActivity.getClass();
            AdManager adManager = AdManager.INSTANCE;
            adManager.getClass();
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.showAd(moduleDetailActivity, "unlock", ModuleDetailActivity.unlockAdLocations, new ModuleDetailReloadTask(moduleDetailActivity, paintingTaskBrief));
                return;
            }
            return;
        }
        // Flag clear: the activity's own unlock-ad request handles this brief.
        ModuleDetailActivity moduleDetailActivity2 = this.activity;
        PaintingTaskBrief paintingTaskBrief2 = this.brief;
        moduleDetailActivity2.requestUnlockAd(paintingTaskBrief2);
    }

    @Override
    public boolean onUseDiamondClicked() {
        // The enableAdTicket setting picks the currency: one ad ticket when on,
        // DiamondCounter.promoAmount diamonds when off; checkNotNullExpressionValue throws if the
        // setting is null.
        Boolean enableAdTicket = BooleanConstants.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(enableAdTicket, "enableAdTicket");
        boolean paid;
        if (enableAdTicket) {
            AdTicketViewModel adTicketViewModel = this.activity.adTicketViewModel;
            if (adTicketViewModel != null) {
                paid = adTicketViewModel.consumeTicket();
            } else {
                // An uninitialized ticket view model throws, whereas a missing diamond view model
                // below just counts as not paid.
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
        } else {
            DiamondViewModel diamondViewModel = this.activity.diamondViewModel;
            if (diamondViewModel != null) {
                paid = diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
            } else {
                paid = false;
            }
        }
        // A failed payment returns false before the task is marked or any ad is recorded.
        if (!paid) {
            return false;
        }
        // After payment the task is marked as if its ad had been shown, and the brief's ad
        // placement is recorded as shown, so a paid unlock updates the same records as a watched
        // ad.
        this.activity.markTaskAdShown(this.brief.getId(), true);
        AdConfig2 adConfig2 = AdConfig2.INSTANCE;
        String adPlacement = this.activity.getAdPlacement(this.brief);
        adConfig2.getClass();
        AdConfig2.recordAdShown(adPlacement);
        return true;
    }

    @Override
    public void onRewardGranted() {
        ModuleDetailActivity moduleDetailActivity = this.activity;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
        // A granted reward opens the task activity for the brief with true; onRemoveAdPurchased
        // below does the same.
        moduleDetailActivity.openTaskActivity(paintingTaskBrief, true);
    }

    @Override
    public void onRemoveAdPurchased() {
        ModuleDetailActivity moduleDetailActivity = this.activity;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
        moduleDetailActivity.openTaskActivity(paintingTaskBrief, true);
    }

    // Starts the activity after SafeDK's ad-click check; a null intent is ignored
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        componentActivity.startActivityForResult(intent, i);
    }
}
