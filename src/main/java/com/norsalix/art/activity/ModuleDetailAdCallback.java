/*
 * Handles the reward-unlock dialog's callbacks for one PaintingTaskBrief on ModuleDetailActivity.
 * It decides whether an ad path, an ad-ticket or diamond payment, or the store screen applies.
 * Most ad decisions branch first on newUser and then on AdManager.isMaxMediation("unlock"), which
 * chooses between the activity's ad-chain unlock and its rewarded unlock. A removed-ads purchase
 * or a granted reward opens the task. onUseDiamondClicked only records the spend and returns
 * whether it was affordable.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class ModuleDetailAdCallback implements RewardLoadingDialog.Callback {
    public final FragmentManager fragmentManager;
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;

    public ModuleDetailAdCallback(ModuleDetailActivity activity, PaintingTaskBrief brief, FragmentManager fragmentManager) {
        this.activity = activity;
        this.brief = brief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isAdReady(boolean newUser) {
        // For a new user, the ad counts as ready only when the unlock mediation check passes and
        // some unlockAdLocations entry has an ad. For example, newUser true with isMaxMediation
        // false gives false without checking any location. Existing users rely on the activity's
        // isUnlockAdReady.
        boolean adReady;
        if (newUser) {
            if (AdManager.isMaxMediation("unlock")) {
                adReady = AdManager.isAnyAdReady(activity, ModuleDetailActivity.unlockAdLocations);
            } else {
                adReady = false;
            }
        } else {
            adReady = activity.isUnlockAdReady();
        }
        return adReady;
    }

    @Override
    public void onWatchAdClicked(boolean newUser) {
        // A new user with isMaxMediation false gets nothing. An existing user under mediation gets
        // startRewardedUnlock. Every other case uses startAdUnlock.
        if (newUser) {
            if (AdManager.isMaxMediation("unlock")) {
                activity.startAdUnlock(activity, brief);
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                activity.startRewardedUnlock(activity, brief);
            } else {
                activity.startAdUnlock(activity, brief);
            }
        }
    }

    @Override
    public void onRemoveAdPurchased() {
        activity.openTaskActivity(brief, true);
    }

    @Override
    public boolean onUseDiamondClicked() {
        boolean afford;
        // The payment source is set globally. With enableAdTicket, only an available ad ticket
        // counts. Otherwise the diamond balance must cover DiamondCounter.promoAmount, and a null
        // diamondViewModel counts as unaffordable.
        if (BooleanConstants.enableAdTicket) {
            afford = activity.adTicketViewModel.hasAvailableTicket();
        } else {
            DiamondViewModel diamondViewModel = activity.diamondViewModel;
            if (diamondViewModel != null) {
                afford = diamondViewModel.hasEnoughDiamonds(DiamondCounter.promoAmount);
            } else {
                afford = false;
            }
        }
        // Only on success is the task marked as ad-shown and the placement recorded. No task is
        // opened here; the caller acts on the returned flag.
        if (afford) {
            activity.markTaskAdShown(brief.getId(), true);
            AdConfig2.recordAdShown(activity.getAdPlacement(brief));
        }
        return afford;
    }

    @Override
    public void onUnlockAllClicked() {
        // Remembers the brief on the activity before the promotion screen is started for result
        // with request code 104.
        activity.pendingTask = brief;
        Intent intent = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, null, null, "unlock_all", 56);
        safedkStartActivityForResult(activity, intent, 104);
    }

    @Override
    public void onCountdownReady(boolean newUser) {
        // Follows the same split as onWatchAdClicked. New users get the unlock ad chain only under
        // mediation. Existing users get the rewarded ad under mediation and the ad chain
        // otherwise.
        if (newUser) {
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", ModuleDetailActivity.unlockAdLocations);
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                RewardedAdManager.show("unlock");
            } else {
                AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", ModuleDetailActivity.unlockAdLocations);
            }
        }
    }

    @Override
    public void onCloseClicked() {
        // The store dialog is offered only when in-app diamond purchase is available; otherwise
        // closing does nothing here.
        if (StoreDialogFragment.isIabDiamondAvailable(activity)) {
            StoreDialogFragment dialog = StoreDialogFragment.newInstance("purchase");
            dialog.show(fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public void onRewardGranted() {
        activity.openTaskActivity(brief, true);
    }

    /**
     * Logs the call and does nothing for a null intent. Otherwise it passes the intent through
     * BrandSafetyUtils.detectAdClick before starting it for result.
     */
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
