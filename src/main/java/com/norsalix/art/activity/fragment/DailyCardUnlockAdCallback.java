package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

/**
 * Unlock flow callback for a daily card. It routes ad checks, loading and display by mediation
 * type, and pays with a ticket or diamonds, then opens the task.
 */
public final class DailyCardUnlockAdCallback implements RewardLoadingDialog.Callback {
    public final FragmentActivity activity;
    public final DailyCardListener listener;
    public final PaintingTaskBrief brief;
    public final DailyItem item;
    public final DailyFragment fragment;
    public final FragmentManager fragmentManager;

    @Override
    public final void onCloseClicked() {
        // When in-app diamonds are unavailable, closing opens nothing further.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
            StoreDialogFragment styleDialog = StoreDialogFragment.Factory.newInstance("purchase");
            styleDialog.show(fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final void onRewardGranted() {
        fragment.openPaintingTask(brief, item);
    }

    @Override
    public final boolean isAdReady(boolean isMax) {
        // The isMax path is ready only when the unlock placement uses Max mediation, the owning
        // fragment is still attached, and one of the unlock locations has an ad ready.
        if (isMax) {
            // This uses the listener fragment's activity, not the activity field. So if that
            // fragment is detached, the answer is false.
            FragmentActivity activity = listener.fragment.getActivity();
            if (activity != null) {
                if (AdManager.isMaxMediation("unlock")) {
                    return AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations);
                }
            }
            return false;
        }
        // The non-Max path leaves readiness entirely to the listener.
        return listener.isUnlockAdReady();
    }

    @Override
    public final void onCountdownReady(boolean isMax) {
        // Under Max mediation, the non-Max path loads an interstitial directly; otherwise the full
        // unlock ad chain is started.
        if (isMax) {
            if (AdManager.isMaxMediation("unlock")) {
                // With isMax set and the placement not on Max, nothing is loaded at all.
                AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        } else {
            AdManager adManager = AdManager.INSTANCE;
            if (AdManager.isMaxMediation("unlock")) {
                RewardedAdManager.load(activity, "unlock", false, 12);
            } else {
                AdManager.startAdChain(adManager, activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        }
    }

    @Override
    public final boolean onUseDiamondClicked() {
        // Uses an ad ticket when tickets are enabled, and otherwise spends the promo diamond
        // amount. Only a successful payment marks the entry ad as shown and records the
        // special-card impression.
        boolean ticketSuccess = false;
        Boolean enableAdTicket = BooleanConstants.enableAdTicket;
        if (enableAdTicket) {
            ticketSuccess = fragment.adTicketViewModel.consumeTicket();
        } else {
            ticketSuccess = fragment.diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
        }
        // A failed payment records nothing, and the false result tells the caller the unlock did
        // not go through.
        if (ticketSuccess) {
            listener.markShownEnterAd(brief.getId(), true);
            AdConfig2.recordAdShown("ad_special_card");
        }
        return ticketSuccess;
    }

    public DailyCardUnlockAdCallback(FragmentActivity activity, DailyCardListener listener, PaintingTaskBrief brief, DailyItem item, DailyFragment fragment, FragmentManager fragmentManager) {
        this.activity = activity;
        this.listener = listener;
        this.brief = brief;
        this.item = item;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onWatchAdClicked(boolean isMax) {
        // With isMax set but no Max mediation, no ad is shown. Under Max mediation, both paths
        // take the Max unlock.
        if (isMax) {
            if (AdManager.isMaxMediation("unlock")) {
                listener.showMaxRewardUnlock(activity, brief, item);
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                listener.showMaxRewardUnlock(activity, brief, item);
            } else {
                listener.showRewardVideoUnlock(activity, brief, item);
            }
        }
    }

    @Override
    public final void onUnlockAllClicked() {
        // The pending card is stored on the fragment so its onActivityResult can open it after the
        // promotion returns with the request code there. This is skipped when the fragment is
        // detached.
        if (fragment.isAdded()) {
            // The card is stored before the activity starts, so it is already in place when the
            // result arrives.
            fragment.pendingBrief = brief;
            fragment.pendingItem = item;
            Intent promoIntent = ChristmasPromotionActivity.IntentFactory.buildIntent(
                    activity, false, null, null, "unlock_all", 56);
            safedkStartActivityForResult(fragment, promoIntent, DailyFragment.REQUEST_CODE_PROMO_UNLOCK);
        }
    }

    @Override
    public final void onRemoveAdPurchased() {
        // Buying ad removal opens the task at once, the same as a granted reward.
        fragment.openPaintingTask(brief, item);
    }

    /**
     * Same wrapper as the start-activity helper, but it keeps the request code so the result comes
     * back to the fragment.
     */
    public static void safedkStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is logged, but nothing is started and no ad-click check runs.
        if (intent == null) {
            return;
        }
        // The click check runs before the activity is started.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
