/*
 * Handles the daily list's tile events on behalf of a PaintingTaskFragment. Each adapter override
 * forwards to a handler of its own, and several of those handlers are empty. The real work happens
 * in onTaskClick. It uses the task's status, the subscription state, the diamond price, earlier
 * unlocks and several ad switches to choose one outcome: show the finished picture, open the task,
 * offer a diamond purchase, show the store, or go through an ad or ad ticket first. All the state
 * it reads and changes lives on the fragment, and every click that gets past the activity check
 * ends with the same image-click logging.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.CalendarFragment;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DailyTaskClickListener implements PaintingTaskListAdapter.TaskActionListener {
    /**
     * Holds every view model, list and flag that onTaskClick reads.
     */
    public final PaintingTaskFragment fragment;

    public DailyTaskClickListener(PaintingTaskFragment paintingTaskFragment) {
        this.fragment = paintingTaskFragment;
    }

    public final void onViewsVisibilityChanged(boolean z, @Nullable View view, @Nullable View view2) {
    }

    public final void onHeaderClick() {
    }

    public final void onScrolled(float f, float f2) {
    }

    public final void onThumbnailReady(@NotNull int[] iArr, @NotNull PaintingTaskBrief paintingTaskBrief, int i, boolean z, @NotNull Bitmap bitmap, boolean z2) {
    }

    public final void onFooterClick() {
    }

    /**
     * Only checks task for null; the favorite change is otherwise ignored.
     */
    public final void onTaskFavoriteChanged(@NotNull PaintingTaskBrief paintingTaskBrief, boolean z) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
    }

    public final void onTaskPressed(@NotNull Point point, @NotNull PaintingTaskBrief paintingTaskBrief) {
        // A long press on a daily tile does nothing.
    }

    public final void onCalendarClick() {
        // The static shown flag keeps a second tap from logging again or opening another calendar
        // while one is shown.
        if (!CalendarFragment.shown) {
            EventLogger.logEvent("Daily_Calendar_onClick");
            this.fragment.showCalendar("");
        }
    }

    public final void onMoreClick() {
        // The fragment may not have set a callback, in which case the tap does nothing.
        Function0<Unit> composeNodeFactory = this.fragment.pendingCallback;
        if (composeNodeFactory != null) {
            composeNodeFactory.invoke();
        }
    }

    public final void onTaskClick(int i, @NotNull PaintingTaskBrief paintingTaskBrief) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment returns here, so not even the click logging at the end happens.
        if (activity == null) {
            return;
        }
        this.fragment.getClass();
        // This card-name event depends on the feature flag; the events at the end of the method do
        // not.
        if (FeatureFlags.isDailyAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("cardName", paintingTaskBrief.getId());
            EventLogger.logEvent(bundle, "ColorizeDaily_onClick");
        }
        // Starts true and is cleared only when the diamond view model is missing or reports too
        // few diamonds.
        boolean enoughDiamonds = true;
        // A finished task always shows the detail dialog, whatever its price or ad settings.
        if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
            PaintingTaskFragment.showTaskDetailDialog(this.fragment, paintingTaskBrief.getId());
        } else {
            // A purchased Halloween task opens directly; otherwise it goes through the normal unlock flow.
            boolean halloweenUnlocked = false;
            if (paintingTaskBrief.isCertainTask("Halloween")) {
                BillingViewModel billingViewModel2 = this.fragment.subscriptionViewModel;
                if (billingViewModel2 == null) {
                    // Throws only on the Halloween path, and only if the fragment has not yet set
                    // its billing view model.
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                    throw null;
                }
                halloweenUnlocked = billingViewModel2.isSubscribed();
            }
            if (halloweenUnlocked) {
                PaintingTaskFragment.openTask(this.fragment, paintingTaskBrief);
            } else if (paintingTaskBrief.getDiamondPrice() > 0) {
                boolean unlocked = false;
                Collection collection = this.fragment.unlockTaskInfos;
                // Linear scan of the fragment's unlock records for this task's id; an empty
                // collection leaves unlocked false.
                if (!(collection instanceof Collection) || !collection.isEmpty()) {
                    Iterator it = collection.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (Intrinsics.areEqual(((UnlockTaskInfo) it.next()).taskId, paintingTaskBrief.getId())) {
                                unlocked = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (unlocked) {
                    PaintingTaskFragment.openTask(this.fragment, paintingTaskBrief);
                } else {
                    // Subscribers pay half, and integer division rounds down: a price of 15
                    // becomes 7, while 1 becomes 0.
                    int diamondPrice = this.fragment.isSubscribed ? paintingTaskBrief.getDiamondPrice() / 2 : paintingTaskBrief.getDiamondPrice();
                    DiamondViewModel diamondViewModel = this.fragment.unlockViewModel;
                    // A missing view model counts the same as too few diamonds.
                    if (diamondViewModel == null || !diamondViewModel.hasEnoughDiamonds(diamondPrice)) {
                        enoughDiamonds = false;
                    }
                    if (enoughDiamonds) {
                        FragmentActivity activity2 = this.fragment.getActivity();
                        if (activity2 != null) {
                            // The dialog is created with the already-adjusted price. The actual
                            // spend and opening are left to DiamondPurchaseCallback2, which gets
                            // the same price.
                            DiamondPurchaseConfirmDialog newInstance = DiamondPurchaseConfirmDialog.Factory.newInstance(diamondPrice);
                            newInstance.listener = new DiamondPurchaseCallback2(this.fragment, diamondPrice, paintingTaskBrief, activity2);
                            FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                            newInstance.show(supportFragmentManager, "diamond_confirm");
                        }
                    } else {
                        // The store dialog appears only if diamond purchases are available, but
                        // the insufficient-diamonds toast is shown in either case.
                        if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                            FragmentManager supportFragmentManager3 = activity.getSupportFragmentManager();
                            StoreDialogFragment.newInstance("purchase").show(supportFragmentManager3, "promotion_store_dialog");
                        }
                        ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, 1).show();
                    }
                }
            } else {
                // Free tasks: ad handling is considered only when DebugConfig is enabled and the
                // fragment reports the enter ad as not shown for this id with false. Otherwise the
                // task opens directly.
                if (DebugConfig.enabled && !this.fragment.isEnterAdShown(paintingTaskBrief.getId(), false)) {
                    boolean showPromotion = false;
                    if (paintingTaskBrief.getSubScript() == 6) {
                        this.fragment.getClass();
                        // DebugConfig.enabled is already true on this path, so in practice only
                        // disableIAB decides.
                        if (DebugConfig.enabled && !BooleanConstants.disableIAB) {
                            showPromotion = true;
                        }
                    }
                    if (showPromotion) {
                        // Subscript-6 tasks open the promotion activity with fixed arguments
                        // instead of the picture.
                        Intent buildIntent = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, "vip", 48);
                        safedkStartActivity(this.fragment, buildIntent);
                    } else if (FirebaseRemoteConfigManager.InstanceProvider.getInstance(activity).isUnlockAdRewardTestEnabled() && this.fragment.isEnterAdShown(paintingTaskBrief.getId(), true)) {
                        if (RewardedAdManager.isReady("continue")) {
                            // TaskBriefRunnable is given to the rewarded ad; if no continue ad is
                            // ready, the task opens at once.
                            RewardedAdManager.show(new TaskBriefRunnable(this.fragment, paintingTaskBrief), "continue", false);
                        } else {
                            PaintingTaskFragment.openTask(this.fragment, paintingTaskBrief);
                        }
                    } else {
                        AdConfig2 adConfig22 = AdConfig2.INSTANCE;
                        String unlockAdPlacement = PaintingTaskFragment.getUnlockAdPlacement(this.fragment, paintingTaskBrief);
                        adConfig22.getClass();
                        // If AdConfig2 says no ad is needed for the task's unlock placement, the
                        // task opens without one.
                        if (!AdConfig2.needToShowAd(activity, unlockAdPlacement, true)) {
                            PaintingTaskFragment.openTask(this.fragment, paintingTaskBrief);
                        } else if (FeatureFlags.isAdTicketEnabled()) {
                            AdTicketViewModel adTicketViewModel = this.fragment.adViewModel;
                            if (adTicketViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            } else if (adTicketViewModel.consumeTicket()) {
                                FragmentActivity activity3 = this.fragment.getActivity();
                                AdTicketViewModel adTicketViewModel2 = this.fragment.adViewModel;
                                if (adTicketViewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                    throw null;
                                }
                                Toast.makeText(activity3, this.fragment.getString(R.string.use_ad_ticket_toast, adTicketViewModel2.adTicketCount.getValue()), 1).show();
                                PaintingTaskFragment.openTask(this.fragment, paintingTaskBrief);
                            } else if (PaintingTaskFragment.isUnlockAdReady(this.fragment)) {
                                this.fragment.preloadTaskAd(paintingTaskBrief.getId());
                                AdManager adManager = AdManager.INSTANCE;
                                adManager.getClass();
                                if (AdManager.isMaxMediation("unlock")) {
                                    this.fragment.unlockWithRewardedAd(activity, paintingTaskBrief);
                                } else {
                                    this.fragment.unlockTaskWithReward(activity, paintingTaskBrief);
                                }
                            } else {
                                // With no unlock ad ready, the task id is stored on
                                // PaintingTaskActivity before the task opens.
                                PaintingTaskActivity.Companion.setPendingTaskId(paintingTaskBrief.getId());
                                PaintingTaskFragment.openTask(this.fragment, paintingTaskBrief);
                            }
                        } else {
                            // Without the ticket feature, an ad is shown directly only when the
                            // unlock image dialog is off, an ad is ready and no ticket is
                            // available; in every other case the loading dialog is used.
                            boolean unlockedByAd = false;
                            if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && PaintingTaskFragment.isUnlockAdReady(this.fragment)) {
                                AdTicketViewModel adTicketViewModel3 = this.fragment.adViewModel;
                                if (adTicketViewModel3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                    throw null;
                                } else if (!adTicketViewModel3.hasAvailableTicket()) {
                                    this.fragment.preloadTaskAd(paintingTaskBrief.getId());
                                    AdManager adManager2 = AdManager.INSTANCE;
                                    adManager2.getClass();
                                    if (AdManager.isMaxMediation("unlock")) {
                                        this.fragment.unlockWithRewardedAd(activity, paintingTaskBrief);
                                    } else {
                                        this.fragment.unlockTaskWithReward(activity, paintingTaskBrief);
                                    }
                                    unlockedByAd = true;
                                }
                            }
                            if (!unlockedByAd) {
                                this.fragment.preloadTaskAd(paintingTaskBrief.getId());
                                FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "parentActivity.supportFragmentManager");
                                RewardLoadingDialog rewardLoadingDialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                                // The callback gets the activity, fragment, task and fragment
                                // manager, and it handles what happens after the dialog.
                                rewardLoadingDialog.callback = new PaintingTaskPromotionDialogCallback(activity, this.fragment, paintingTaskBrief, supportFragmentManager2);
                                rewardLoadingDialog.show(supportFragmentManager2, "watch_ad_to_unlock");
                            }
                        }
                    }
                } else {
                    PaintingTaskFragment.openTask(this.fragment, paintingTaskBrief);
                }
            }
        }
        // Runs for every click that got past the activity check, including finished tasks and the
        // insufficient-diamonds case.
        Bundle f = BundleFactory.bundleOf("from", "daily");
        EventLogger.logEvent(f, "Image_onClick");
        EventLogger.logImageClick(paintingTaskBrief.getId());
    }

    // Reports the intent to SafeDK brand safety before starting the activity.
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing, but the log line above is still written.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    public final void onTaskShown(@NotNull PaintingTaskBrief paintingTaskBrief) {
    }

    public final void onListEnd() {
    }

    public final void onTaskLongClick(int i, @NotNull PaintingTaskBrief paintingTaskBrief) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
    }

    // The adapter's TaskActionListener events, handed to the daily page's handlers above.

    @Override
    public final void onPreviewAnimate(boolean enable, @Nullable View flyView, @Nullable View replaceView) {
        onViewsVisibilityChanged(enable, flyView, replaceView);
    }

    @Override
    public final void onRefresh() {
        onHeaderClick();
    }

    @Override
    public final void onOffsetChanged(float x, float y) {
        onScrolled(x, y);
    }

    @Override
    public final void onSharePreview(@NotNull int[] colors, @NotNull PaintingTaskBrief task, int position, boolean flag, @NotNull Bitmap bitmap, boolean removeAd) {
        onThumbnailReady(colors, task, position, flag, bitmap, removeAd);
    }

    @Override
    public final void onScrollEnd() {
        onFooterClick();
    }

    @Override
    public final void onLoadMore() {
        onListEnd();
    }

    @Override
    public final void onCollectClick(@NotNull PaintingTaskBrief task) {
        // Lands in onTaskShown, which is empty.
        onTaskShown(task);
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onItemClick(@NotNull PaintingTaskBrief task, boolean flag) {
        onTaskFavoriteChanged(task, flag);
    }

    @Override
    public final void onItemLongPress(@NotNull Point point, @NotNull PaintingTaskBrief task) {
        onTaskPressed(point, task);
    }

    /** A tile tap opens the picture (or offers its unlock). */
    @Override
    public final void onTagClick(int position, @NotNull PaintingTaskBrief task) {
        onTaskClick(position, task);
    }

    /** The jigsaw button of a tile. */
    @Override
    public final void onPlayClick(int position, @NotNull PaintingTaskBrief task) {
        // Goes to onTaskLongClick, which only checks task for null.
        onTaskLongClick(position, task);
    }

    @Override
    public final void onDismissed() {
    }
}
