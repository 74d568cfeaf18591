/*
 * Handles the choices of a reward-loading dialog opened from a task detail dialog on the home task
 * list: watching an ad, paying with a ticket or diamonds, opening the store, or opening the
 * unlock-all promotion. The flag passed to the ad methods picks one of two ad objects on the
 * listener's outer fragment: true selects appOpenAd and false selects bannerAd, so readiness and
 * loading for one flag value act on the same object. Payment uses the view models held by the
 * detail dialog, while task opening goes through the listener.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTaskUnlockCallback implements RewardLoadingDialog.UnlockAdCallback {
    public final TaskCardListener listener;
    public final PaintingTaskBrief task;
    public final TaskDetailDialog dialog;
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;

    public HomeTaskUnlockCallback(TaskCardListener taskCardListener, PaintingTaskBrief paintingTaskBrief, TaskDetailDialog taskDetailDialog, int i, FragmentActivity fragmentActivity, FragmentManager fragmentManager) {
        this.listener = taskCardListener;
        this.task = paintingTaskBrief;
        this.dialog = taskDetailDialog;
        this.activity = fragmentActivity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void openStore() {
        // The store opens under the tag promotion_store_dialog, and only when in-app diamond
        // purchases are available.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            StoreDialogFragment.Factory.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final boolean isAdLoaded(boolean z) {
        if (z) {
            return this.listener.outer.appOpenAd.isLoaded();
        }
        return this.listener.outer.bannerAd.isLoaded();
    }

    @Override
    public final void loadAd(boolean z) {
        if (z) {
            TaskCardListener taskCardListener = this.listener;
            FragmentActivity fragmentActivity = taskCardListener.outer.getActivity();
            if (fragmentActivity != null) {
                taskCardListener.outer.appOpenAd.load(fragmentActivity, null);
            }
        } else {
            TaskCardListener taskCardListener2 = this.listener;
            FragmentActivity fragmentActivity2 = taskCardListener2.outer.getActivity();
            if (fragmentActivity2 != null) {
                taskCardListener2.outer.bannerAd.load(fragmentActivity2, null);
            }
        }
    }

    @Override
    public final void openUnlockAllPromotion() {
        // getClass() is a null check on the dialog. The promotion is started from the dialog
        // fragment with request code 102, so its result is delivered to that fragment.
        this.dialog.getClass();
        TaskDetailDialog taskDetailDialog = this.dialog;
        String source = taskDetailDialog.source;
        safedkStartActivityForResult(taskDetailDialog,
                ChristmasPromotionActivity.IntentFactory.buildIntent(this.activity, false, null, null, "unlock_all", 56), 102);
    }

    @Override
    public final void watchAd(boolean z) {
        // The listener receives the flag unchanged and decides which ad to show.
        this.listener.showUnlockAd(this.task, z);
    }

    @Override
    public final boolean onConsumeDiamond() {
        boolean consumed;
        // The currency is a ticket when enableAdTicket is set, and DiamondCounter.promoAmount
        // diamonds otherwise; a view model not yet assigned on the dialog throws
        // UninitializedPropertyAccessException.
        if (BooleanConstants.enableAdTicket) {
            AdTicketViewModel adTicketViewModel = this.dialog.adTicketViewModel;
            if (adTicketViewModel != null) {
                consumed = adTicketViewModel.consumeTicket();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
        } else {
            DiamondViewModel diamondViewModel = this.dialog.diamondViewModel;
            if (diamondViewModel != null) {
                consumed = diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            }
        }
        // On success the task id is saved with true and the placement is recorded
        // ("ad_unlock_anim" for an animated task, "ad_special_card" for any other), then the task
        // is loaded and opened. A failed payment changes nothing and returns false.
        if (consumed) {
            TaskCardListener taskCardListener = this.listener;
            PaintingTaskBrief paintingTaskBrief = this.task;
            taskCardListener.saveShownTaskId(paintingTaskBrief.getId(), true);
            AdConfig2 adConfig2 = AdConfig2.INSTANCE;
            TaskCardListener taskCardListener2 = this.listener;
            PaintingTaskBrief paintingTaskBrief2 = this.task;
            taskCardListener2.getClass();
            String placement = paintingTaskBrief2.isAnimTask() ? "ad_unlock_anim" : "ad_special_card";
            adConfig2.getClass();
            AdConfig2.recordAdShown(placement);
            TaskCardListener.loadAndOpenTask(this.listener, this.task);
        }
        return consumed;
    }

    @Override
    public final void onStartTask() {
        TaskCardListener.openTask(this.listener, this.task);
    }

    @Override
    public final void onContinueTask() {
        TaskCardListener.openTask(this.listener, this.task);
    }

    // Logs the call and reports the intent to SafeDK before starting the activity; a null intent is ignored.
    public static void safedkStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
