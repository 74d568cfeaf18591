/*
 * One View.OnClickListener class serves many screens. Each instance holds a case number and the
 * object that case acts on. onClick switches on the number, casts the object to the type that case
 * expects, and runs that screen's click action. The actions include finishing activities, paging
 * back, opening a web page, starting a purchase, dismissing dialogs, logging analytics events, and
 * showing a rewarded ad before unlocking a skin. The two static helpers launch activities from a
 * context or a fragment, and the cases that open pages use them. Pairing a case number with an
 * object of another type fails with a ClassCastException when the view is clicked.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.CheckInRewardAdapter;
import com.norsalix.art.activity.CheckInViewHolder;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.LogInActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.fragment.ApplySkinDialog;
import com.norsalix.art.activity.fragment.BadgeDetailFragment;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CalendarGuideDialog;
import com.norsalix.art.activity.fragment.CardEventUnlockDialog;
import com.norsalix.art.activity.fragment.ClearCacheDialogFragment;
import com.norsalix.art.activity.fragment.ConstellationFinishDialogFragment;
import com.norsalix.art.activity.fragment.DailyFragment;
import com.norsalix.art.activity.fragment.DeleteConfirmDialog;
import com.norsalix.art.activity.fragment.EventHistoryAdapter;
import com.norsalix.art.activity.fragment.FillAnimationSettingsDialogFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.UnlockGuideDialogFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Shared click listener: the index picks the handler, the target is the object it acts on.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch of onClick. It must match the runtime type of target, because each branch
     * casts target without checking it first.
     */
    public final int index;
    /**
     * The object the chosen branch acts on. Every branch except 21 passes it to
     * checkNotNullParameter, which throws when it is null.
     */
    public final Object target;

    /**
     * The target comes first and the case number second, the reverse of the field order, so
     * callers must keep that argument order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch ends in return, so no case falls through into the next one.
        switch (this.index) {
            // There is no case 5, 6 or 22 (no caller builds them), so they run the default branch.
            case 7: {
                BadgeEventActivity badgeEventActivity = (BadgeEventActivity) this.target;
                int initialIndex = BadgeEventActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(badgeEventActivity, "this$0");
                badgeEventActivity.finish();
                return;
            }
            case 8: {
                BadgeQuestActivity badgeQuestActivity = (BadgeQuestActivity) this.target;
                Intrinsics.checkNotNullParameter(badgeQuestActivity, "this$0");
                // Pages back only when the quest pager is not already on its first page. If the
                // pager was never set, the uninitialized-property exception is thrown instead of
                // returning quietly.
                ViewPager2 viewPager = badgeQuestActivity.pager;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                } else if (viewPager.getCurrentItem() != 0) {
                    ViewPager2 currentPager = badgeQuestActivity.pager;
                    if (currentPager != null) {
                        // The true argument makes the move to page 0 a smooth scroll rather than a
                        // jump.
                        currentPager.setCurrentItem(0, true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                        throw null;
                    }
                }
                return;
            }
            case 9: {
                ChristmasPromotionActivity christmasPromotionActivity = (ChristmasPromotionActivity) this.target;
                Intrinsics.checkNotNullParameter(christmasPromotionActivity, "this$0");
                // Opens the terms page in any app that handles a VIEW intent. If no app does,
                // startActivity throws ActivityNotFoundException and the catch shows the
                // no-browser toast instead of crashing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://coloring.example/paint_color_terms.html"));
                    startContextActivity(christmasPromotionActivity, intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastHelper.Companion.makeText(christmasPromotionActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            }
            case 10: {
                BaseBillingActivity storeActivity = (DialogStylePromotionStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(storeActivity, "this$0");
                ProductCatalog.CatalogEntries catalog = ProductCatalog.CatalogEntries.INSTANCE;
                // Looks up the merchandise for the remove-ads SKU. If the repository has no entry,
                // the click does nothing. Otherwise a one-time "inapp" purchase request goes to
                // the billing activity, with null as the second argument.
                String productSku = catalog.getRemoveAdsSku();
                Merchandise merchandise = MerchandiseRepo.findMerchandise(productSku);
                if (merchandise != null) {
                    storeActivity.handlePurchase(new PurchaseRequest(productSku, "inapp", merchandise), null);
                    return;
                }
                return;
            }
            case 11: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.finish();
                return;
            }
            case 12: {
                CheckInViewHolder checkInViewHolder = (CheckInViewHolder) this.target;
                kotlin.Triple<Integer, Integer, Integer> serverDate = CheckInViewHolder.serverDateOverride;
                Intrinsics.checkNotNullParameter(checkInViewHolder, "this$0");
                // Acts only while the clicked view is enabled; clicks on a disabled view are
                // ignored.
                if (view.isEnabled()) {
                    CheckInRewardAdapter.CheckInRewardListener listener = checkInViewHolder.listener;
                    if (listener != null) {
                        // The listener is optional. The claim is saved under "7_days" and the
                        // buttons are redrawn whether or not a listener is set.
                        listener.onAdditionalRewardClick();
                    }
                    // The claim is saved before the buttons are refreshed, so the refresh runs
                    // after the new claim is recorded.
                    checkInViewHolder.saveRewardClaim("7_days");
                    checkInViewHolder.refreshRewardButtons();
                    return;
                }
                return;
            }
            case 13: {
                HalloweenPromotionStoreActivity halloweenPromotionStoreActivity = (HalloweenPromotionStoreActivity) this.target;
                int defaultValue = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(halloweenPromotionStoreActivity, "this$0");
                // Moves the plan shown on the Halloween store screen to the weekly subscription.
                halloweenPromotionStoreActivity.updatePlanUi(SubscriptionPlan.WEEKLY);
                return;
            }
            case 14: {
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(hintsStoreActivity, "this$0");
                // Same pattern as case 9, but for the privacy page, with the same no-browser toast
                // when nothing can open it.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://coloring.example/paint_color_privacy.html"));
                    startContextActivity(hintsStoreActivity, intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastHelper.Companion.makeText(hintsStoreActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            }
            case 15: {
                LogInActivity logInActivity = (LogInActivity) this.target;
                Intrinsics.checkNotNullParameter(logInActivity, "this$0");
                logInActivity.finish();
                return;
            }
            case 16: {
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) this.target;
                Intrinsics.checkNotNullParameter(puzzleEventActivity, "this$0");
                // Passes the click to the puzzle event screen's own color-button handler.
                puzzleEventActivity.onColorButtonClick();
                return;
            }
            case 17: {
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Goes through onBackPressed rather than finish, so any back handling the search
                // screen defines still runs.
                searchActivity.onBackPressed();
                return;
            }
            case 18: {
                ApplySkinDialog applySkinDialog = (ApplySkinDialog) this.target;
                int initialValue = ApplySkinDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(applySkinDialog, "this$0");
                // If the skin can already be applied, the button applies it and logs the event
                // with btn_text "apply". Otherwise it starts a rewarded ad for the "unlock"
                // placement and logs with btn_text "watch".
                if (applySkinDialog.canApply) {
                    ApplySkinDialog.Callback applyCallback = applySkinDialog.callback;
                    if (applyCallback != null) {
                        // The apply callback is optional. The "apply" event is logged even when no
                        // callback is set.
                        applyCallback.onApply();
                    }
                    String eventName = ApplySkinDialog.buildEventName(applySkinDialog.canApply, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", applySkinDialog.fromSource);
                    bundle.putString("btn_text", "apply");
                    EventLogger.logEvent(bundle, eventName);
                    return;
                }
                // With no attached activity, no ad is started. The "watch" event below is still
                // logged.
                FragmentActivity activity = applySkinDialog.getActivity();
                if (activity != null) {
                    AdManager adManager = AdManager.INSTANCE;
                    // There are two ad paths. RewardedAdManager is used when
                    // isMaxMediation("unlock") is true. Otherwise AdManager works through the
                    // dialog's adLocations list.
                    if (adManager.isMaxMediation("unlock")) {
                        // Each click builds a fresh mutable boolean and a fresh callback, so
                        // nothing carries over from an earlier attempt.
                        Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
                        HalloweenObtainCallback maxAdCallback =
                                new HalloweenObtainCallback(applySkinDialog, booleanHolder, activity);
                        // If an ad is already loaded, the listener is attached and the ad is shown
                        // at once. Otherwise a load starts, the listener is attached before the ad
                        // arrives, a timer starts, and the dialog shows its loading state.
                        if (RewardedAdManager.isReady("unlock")) {
                            RewardedAdManager.setListener(maxAdCallback, "unlock");
                            RewardedAdManager.show("unlock");
                        } else {
                            RewardedAdManager.load(activity, "unlock", false, 12);
                            RewardedAdManager.setListener(maxAdCallback, "unlock");
                            UnlockMaxAdTimer maxAdTimer = new UnlockMaxAdTimer(applySkinDialog, activity);
                            maxAdTimer.start();
                            applySkinDialog.showLoading(true);
                        }
                    } else {
                        Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
                        List<RewardTask> rewardTasks = applySkinDialog.adLocations;
                        UnlockAdCallback adCallback = new UnlockAdCallback(applySkinDialog, booleanHolder, activity);
                        // Same ready-or-load choice on the other path. If any ad in the list is
                        // ready, it is shown with the callback now. Otherwise the chain is
                        // started, a timer is given the same list and callback, and the dialog
                        // shows loading.
                        if (AdManager.isAnyAdReady(activity, rewardTasks)) {
                            AdManager.showAd(activity, "unlock", rewardTasks, adCallback);
                        } else {
                            AdManager.startAdChain(adManager, activity, "unlock", rewardTasks);
                            UnlockAdTimer adTimer = new UnlockAdTimer(applySkinDialog, activity, rewardTasks, adCallback);
                            adTimer.start();
                            applySkinDialog.showLoading(true);
                        }
                    }
                }
                // Uses the same event name as the apply path, since canApply is still false here;
                // only btn_text differs.
                String eventName = ApplySkinDialog.buildEventName(applySkinDialog.canApply, true);
                Bundle bundle = new Bundle();
                bundle.putString("from", applySkinDialog.fromSource);
                bundle.putString("btn_text", "watch");
                EventLogger.logEvent(bundle, eventName);
                return;
            }
            case 19: {
                BadgeDetailFragment badgeDetailFragment = (BadgeDetailFragment) this.target;
                String tag = BadgeDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(badgeDetailFragment, "this$0");
                // A context is needed to build the quest intent. A fragment with no context
                // ignores the click completely, with no log and no dismissal.
                Context context = badgeDetailFragment.getContext();
                if (context != null) {
                    // The true flag goes into BadgeQuestActivity.createIntent. The launch goes
                    // through the tracking helper below.
                    startFragmentActivity(badgeDetailFragment, BadgeQuestActivity.createIntent(context, true));
                    EventLogger.logEvent("BadgePage_PopUps_ViewMyBadge_onClick");
                    View contentView = badgeDetailFragment.getView();
                    if (contentView != null) {
                        // The dismissal is posted on the fragment's view to run 500 ms later.
                        // dismissAllowingStateLoss does not throw if the host state was already
                        // saved. If the fragment has no view, the dialog is not dismissed here.
                        contentView.postDelayed(badgeDetailFragment::dismissAllowingStateLoss, 500L);
                        return;
                    }
                    return;
                }
                return;
            }
            case 20: {
                CalendarGuideDialog calendarGuideDialog = (CalendarGuideDialog) this.target;
                Intrinsics.checkNotNullParameter(calendarGuideDialog, "this$0");
                // Logs the button first, then calls the optional listener's onConfirm, then closes
                // the guide. The dialog closes even when no listener is set.
                Bundle bundle = BundleFactory.bundleOf("Button", "View calendar");
                EventLogger.logEvent(bundle, "daily_GuideDialog_onClick");
                DialogCallback guideListener = calendarGuideDialog.dismissListener;
                if (guideListener != null) {
                    guideListener.onConfirm();
                }
                calendarGuideDialog.dismissAllowingStateLoss();
                return;
            }
            case 21: {
                EventHistoryAdapter.EventClickListener eventClickListener = (EventHistoryAdapter.EventClickListener) this.target;
                int initialValue = EventHistoryAdapter.HeaderViewHolder.INITIAL_VALUE;
                // The cast target may be null here, so this branch checks it instead of calling
                // Intrinsics.checkNotNullParameter.
                if (eventClickListener != null) {
                    eventClickListener.onHeaderClick();
                    return;
                }
                return;
            }
            case 23: {
                BaseDialogFragment clearCacheDialog = (ClearCacheDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(clearCacheDialog, "this$0");
                clearCacheDialog.dismissAllowingStateLoss();
                return;
            }
            case 24: {
                ConstellationFinishDialogFragment constellationFinishDialogFragment = (ConstellationFinishDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(constellationFinishDialogFragment, "this$0");
                // The listener is optional. The event with button "share" is logged whether or not
                // a listener was set.
                ConstellationFinishDialogFragment.FinishDialogListener finishDialogListener = constellationFinishDialogFragment.listener;
                if (finishDialogListener != null) {
                    finishDialogListener.onDownload();
                }
                Bundle bundle = BundleFactory.bundleOf("button", "share");
                EventLogger.logEvent(bundle, "GachaEvent_GetGiftDialog_onClick");
                return;
            }
            case 25: {
                DailyFragment dailyFragment = (DailyFragment) this.target;
                String tag = DailyFragment.TAG;
                Intrinsics.checkNotNullParameter(dailyFragment, "this$0");
                // Sets the loading flag before the refresh is requested, so it is already true
                // when refresh(true) runs.
                dailyFragment.isLoading = true;
                // Only checks that the view model was initialized; the refresh goes through
                // the static DailyListViewModel.refresh, not the instance.
                if (dailyFragment.dailyListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyListViewModel");
                    throw null;
                }
                DailyListViewModel.refresh(true);
                return;
            }
            case 26: {
                DeleteConfirmDialog deleteConfirmDialog = (DeleteConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(deleteConfirmDialog, "this$0");
                DeleteConfirmDialog.DeleteConfirmListener deleteConfirmListener = deleteConfirmDialog.listener;
                if (deleteConfirmListener != null) {
                    // The optional listener hears about the cancel before the dialog is dismissed.
                    deleteConfirmListener.onCancel();
                }
                deleteConfirmDialog.dismissAllowingStateLoss();
                return;
            }
            case 27: {
                BaseDialogFragment unlockGuideDialog = (UnlockGuideDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(unlockGuideDialog, "this$0");
                unlockGuideDialog.dismissAllowingStateLoss();
                // The dialog is dismissed first; the close event is logged after.
                Bundle bundle = BundleFactory.bundleOf("Button", "close");
                EventLogger.logEvent(bundle, "Event_Unlockedguide_onClick");
                return;
            }
            case 28: {
                BaseDialogFragment fillAnimationDialog = (FillAnimationSettingsDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(fillAnimationDialog, "this$0");
                fillAnimationDialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                // Every case number without its own case, including 0 to 4, lands here. Such an
                // instance must carry a FuriousRacingEventFragment.
                FuriousRacingEventFragment furiousRacingEventFragment = (FuriousRacingEventFragment) this.target;
                String tag = FuriousRacingEventFragment.TAG;
                Intrinsics.checkNotNullParameter(furiousRacingEventFragment, "this$0");
                furiousRacingEventFragment.onGiftPosterClick();
                return;
            }
        }
    }

    // Starts the activity through SafeDK's ad-click tracking.
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped after the log line, so callers can pass null and nothing is
        // launched.
        if (intent == null) {
            return;
        }
        // The intent goes to BrandSafetyUtils under the "bolts" tag before launching, so every
        // launch through here is reported first.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    // Starts the activity from a fragment through SafeDK's ad-click tracking.
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // Same as startContextActivity, but launches from the fragment, so the fragment's host
        // starts the activity; a null intent is dropped after logging.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
