/*
 * Handles the reward-loading dialog's callbacks for one locked painting task on the module event
 * detail screen. The boolean passed to isAdReady, onCountdownReady and onWatchAdClicked, together
 * with AdManager.isMaxMediation("unlock"), picks which ad source is checked and shown. That source
 * is either AdManager's ad chain and dialog or TaskClickHandler's show methods. A successful
 * unlock by diamonds or ad ticket, a granted reward or an ad-removal purchase leads to
 * activity.openTask. Unlock-all takes a separate route: it parks the task in activity.pendingTask
 * and relies on the activity's onActivityResult for request code 104 to open it.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnlockCallback implements RewardLoadingDialog.Callback {
    /**
     * All four references are fixed at construction. The activity and the click handler are the
     * objects whose state the callbacks read and change.
     */
    public final ModuleEventDetailActivity activity;
    public final TaskClickHandler taskClickHandler;
    public final PaintingTaskBrief taskBrief;
    public final FragmentManager fragmentManager;

    public AdUnlockCallback(ModuleEventDetailActivity moduleEventDetailActivity, TaskClickHandler taskClickHandler, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.activity = moduleEventDetailActivity;
        this.taskClickHandler = taskClickHandler;
        this.taskBrief = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onCloseClicked() {
        // The store dialog appears only when StoreDialogFragment's companion allows it for this
        // activity; otherwise closing does nothing here.
        if (StoreDialogFragment.Companion.canShow(this.activity)) {
            StoreDialogFragment.Companion.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final boolean isAdReady(boolean z) {
        boolean ready;
        TaskClickHandler taskClickHandler = this.taskClickHandler;
        // When the flag is set, the result is true only under max mediation and only if AdManager
        // has an ad for the list's placement; otherwise it is false. When the flag is clear, max
        // mediation asks RewardedAdManager about "unlock", and any other mediation asks AdManager.
        // onCountdownReady and onWatchAdClicked branch the same way.
        if (z) {
            ready = AdManager.isMaxMediation("unlock") ? AdManager.isAnyAdReady(taskClickHandler.activity, PaintingTaskListFragment.adPlacement) : false;
        } else {
            ready = AdManager.isMaxMediation("unlock") ? RewardedAdManager.isReady("unlock")
                    : AdManager.isAnyAdReady(taskClickHandler.activity, PaintingTaskListFragment.adPlacement);
        }
        return ready;
    }

    @Override
    public final void onCountdownReady(boolean z) {
        ModuleEventDetailActivity moduleEventDetailActivity = this.activity;
        // Flag set: the ad chain starts only under max mediation, and otherwise nothing happens.
        // Flag clear: max mediation shows the "unlock" dialog, and other mediation starts the
        // chain.
        if (z) {
            AdManager adManager = AdManager.INSTANCE;
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.startAdChain(adManager, moduleEventDetailActivity, "unlock", PaintingTaskListFragment.adPlacement);
            }
        } else {
            AdManager adManager = AdManager.INSTANCE;
            if (AdManager.isMaxMediation("unlock")) {
                DialogHelper.showDialog(moduleEventDetailActivity, "unlock", false, 12);
            } else {
                AdManager.startAdChain(adManager, moduleEventDetailActivity, "unlock", PaintingTaskListFragment.adPlacement);
            }
        }
    }

    @Override
    public final void onUnlockAllClicked() {
        ModuleEventDetailActivity moduleEventDetailActivity = this.activity;
        // The task must be stored before the launch, because onActivityResult reads pendingTask
        // when request 104 comes back with RESULT_OK.
        moduleEventDetailActivity.pendingTask = this.taskBrief;
        safedkStartActivityForResult(moduleEventDetailActivity,
                ChristmasPromotionActivity.IntentFactory.buildIntent(moduleEventDetailActivity, false, null, null, "unlock_all", 56), 104);
    }

    @Override
    public final void onWatchAdClicked(boolean z) {
        ModuleEventDetailActivity moduleEventDetailActivity = this.activity;
        TaskClickHandler taskClickHandler = this.taskClickHandler;
        // Flag set without max mediation shows nothing. Flag clear under max mediation takes the
        // reward-video path. Every other case uses showAdmobUnlock.
        if (z) {
            if (AdManager.isMaxMediation("unlock")) {
                taskClickHandler.showAdmobUnlock(moduleEventDetailActivity, this.taskBrief);
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                taskClickHandler.showRewardVideoUnlock(moduleEventDetailActivity, this.taskBrief);
            } else {
                taskClickHandler.showAdmobUnlock(moduleEventDetailActivity, this.taskBrief);
            }
        }
    }

    @Override
    public final boolean onUseDiamondClicked() {
        boolean consumeTicket;
        ModuleEventDetailActivity moduleEventDetailActivity = this.activity;
        TaskClickHandler taskClickHandler = this.taskClickHandler;
        Boolean enableAdTicket = BooleanConstants.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(enableAdTicket, "enableAdTicket");
        // enableAdTicket chooses the currency. If set, one ad ticket is taken from
        // adTicketViewModel, which must already be assigned in onCreate or this throws. If not
        // set, DiamondCounter.promoAmount diamonds are taken, and a null promoViewModel counts as
        // failure.
        if (enableAdTicket) {
            AdTicketViewModel adTicketViewModel = moduleEventDetailActivity.adTicketViewModel;
            if (adTicketViewModel != null) {
                consumeTicket = adTicketViewModel.consumeTicket();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
        } else {
            DiamondViewModel diamondViewModel = moduleEventDetailActivity.promoViewModel;
            consumeTicket = diamondViewModel != null && diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
        }
        // Only a successful spend marks the task as shown and records "ad_special_card". The
        // result is returned to the caller either way.
        if (consumeTicket) {
            taskClickHandler.saveTaskShown(this.taskBrief.getId(), true);
            AdConfig2.recordAdShown("ad_special_card");
        }
        return consumeTicket;
    }

    @Override
    public final void onRewardGranted() {
        // Both the reward and the ad-removal purchase end in openTask, which skips a task whose id
        // is in the activity's processingTaskIds.
        this.activity.openTask(this.taskBrief);
    }

    @Override
    public final void onRemoveAdPurchased() {
        this.activity.openTask(this.taskBrief);
    }

    // Logs the call and reports the intent for ad-click detection before starting it.
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent ends the call after the log line, so nothing is started.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
