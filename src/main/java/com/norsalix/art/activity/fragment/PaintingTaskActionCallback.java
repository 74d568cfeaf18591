/*
 * Handles the reward-loading dialog's callbacks for one painting task from a task list fragment.
 * It checks and preloads the fragment's two ad loaders and opens the store or promotion screens.
 * It opens the task through the click listener once the user pays with a ticket or diamonds, earns
 * a reward or buys ad removal. The brief, request code and source are copied to the fragment's
 * pending fields before the promotion screen is started for a result.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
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

public final class PaintingTaskActionCallback implements RewardLoadingDialog.Callback {

  public final PaintingTaskListClickListener listener;
  public final PaintingTaskBrief brief;
  public final PaintingTaskListFragment fragment;
  public final int requestCode;
  public final String source;
  public final FragmentActivity activity;
  public final FragmentManager manager;

  public PaintingTaskActionCallback(PaintingTaskListClickListener clickListener, PaintingTaskBrief paintingTaskBrief, PaintingTaskListFragment paintingTaskListFragment, int requestCode, String source, FragmentActivity fragmentActivity, FragmentManager fragmentManager) {
    this.listener = clickListener;
    this.brief = paintingTaskBrief;
    this.fragment = paintingTaskListFragment;
    this.requestCode = requestCode;
    this.source = source;
    this.activity = fragmentActivity;
    this.manager = fragmentManager;
  }

  @Override
  public final void onCloseClicked() {
    // The store dialog opens only when in-app diamond purchase is available; otherwise closing
    // does nothing more.
    if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
      BaseDialogFragment newInstance = StoreDialogFragment.Factory.newInstance("purchase");
      newInstance.show(manager, "promotion_store_dialog");
    }
  }

  @Override
  public final boolean isAdReady(boolean useAdditionalAd) {
    // true selects the unlock ad loader and false the interstitial loader; only the loaded state
    // is reported.
    return useAdditionalAd ? fragment.getUnlockAdLoader().isLoaded() : fragment.getInterstitialAdLoader().isLoaded();
  }

  @Override
  public final void onCountdownReady(boolean ready) {
    // Uses the same loader choice as isAdReady: true preloads the unlock ad and false the
    // interstitial. Each load happens only while the fragment has an activity, and its callback
    // does nothing.
    if (ready) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        fragment.getUnlockAdLoader().load(activity, new NoOpCallback());
      }
    } else {
      FragmentActivity activity2 = fragment.getActivity();
      if (activity2 != null) {
        fragment.getInterstitialAdLoader().load(activity2, new NoOpRewardCallback());
      }
    }
  }

  @Override
  public final void onUnlockAllClicked() {
    // Skipped when the fragment is not added, because starting an activity for a result needs an
    // attached fragment.
    if (fragment.isAdded()) {
      PaintingTaskListFragment paintingTaskListFragment = fragment;
      paintingTaskListFragment.setPendingBrief(brief);
      paintingTaskListFragment.setPendingIndex(requestCode);
      paintingTaskListFragment.setPendingFrom(source);
      Intent intent = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, null, null, "unlock_all", 56);
      // The result comes back to the fragment under request code 102, together with the pending
      // values set just above.
      safeStartActivityForResult(paintingTaskListFragment, intent, 102);
    }
  }

  @Override
  public final void onWatchAdClicked(boolean useAdditionalAd) {
    listener.markEnterAdShown(brief, useAdditionalAd);
    EventLogger.logEvent(!useAdditionalAd ? "interstitial" : "rewarded");
  }

  @Override
  public final boolean onUseDiamondClicked() {
    Boolean bool = BooleanConstants.enableAdTicket;
    Intrinsics.checkNotNullExpressionValue(bool, "enableAdTicket");
    boolean paid;
    // When ad tickets are enabled, one ticket is spent; otherwise DiamondCounter.promoAmount
    // diamonds are spent. The matching view model must be initialized on the fragment, or Kotlin's
    // uninitialized-property exception is thrown.
    if (bool.booleanValue()) {
      AdTicketViewModel adTicketViewModel = fragment.adTicketViewModel;
      if (adTicketViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
        throw null;
      }
      paid = adTicketViewModel.consumeTicket();
    } else {
      DiamondViewModel diamondViewModel = fragment.diamondViewModel;
      if (diamondViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
        throw null;
      }
      paid = diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
    }
    // Only a successful payment opens the task and records the unlock placement as shown. The
    // return value tells the dialog whether the payment went through.
    if (paid) {
      listener.openProcessingTask(brief, true);
      AdConfig2 adConfig = AdConfig2.INSTANCE;
      String adUnlockPlacement = listener.getAdUnlockPlacement(brief);
      adConfig.getClass();
      AdConfig2.recordAdShown(adUnlockPlacement);
    }
    return paid;
  }

  /**
   * A granted reward and an ad-removal purchase both open the task the same way a paid unlock
   * does.
   */
  @Override
  public final void onRewardGranted() {
    listener.openProcessingTask(brief, true);
  }

  @Override
  public final void onRemoveAdPurchased() {
    listener.openProcessingTask(brief, true);
  }

  // Logs the call and reports the intent to brand safety before starting the activity.
  public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
    // A null intent returns after logging, without reporting or starting anything.
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "bolts");
    fragment.startActivityForResult(intent, requestCode);
  }
}
