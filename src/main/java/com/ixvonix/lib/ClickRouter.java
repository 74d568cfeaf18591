/*
 * Dispatches a view click to one of many activities, dialogs, fragments and a view holder through
 * a single listener. The constructor stores an owner object and an integer index. onClick switches
 * on the index, casts the owner to the type that branch expects and runs that owner's click
 * handling. Branches variously finish or dismiss the owner, open a painting task, start a purchase
 * or rewarded ad, and log an analytics bundle built by BundleFactory and sent through EventLogger.
 * The index and owner must be paired when the listener is created, because each branch reads the
 * owner's fields directly.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CheckInRewardAdapter;
import com.norsalix.art.activity.CheckInViewHolder;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.DailyBadgeDialog;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.DoubleBucketDialogFragment;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.ExitConfirmDialogFragment;
import com.norsalix.art.activity.fragment.RewardDialogFragment2;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes view clicks to the owner selected by {@code index}.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and so fixes which type owner is cast to; any value
     * without its own case falls to the default branch.
     */
    public final int index;
    /**
     * The object whose state the chosen branch reads and changes; it is held as a plain Object and
     * only cast at click time.
     */
    public final Object owner;

    /**
     * Stores the pair without checking it, so a mismatched owner only fails when the view is
     * clicked.
     */
    public ClickRouter(final Object owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // Every case casts owner first and then checks it, so a wrong owner type throws
        // ClassCastException and a null owner throws from checkNotNullParameter; each case returns
        // rather than falling through.
        switch (index) {
            case 3:
            {
                ComponentActivity this$0 = (AddWidgetActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Closing the widget screen goes through the platform back handling, so any back
                // callbacks the activity registered still run.
                this$0.onBackPressed();
                return;
            }
            case 4:
            {
                BadgeEventActivity this$0 = (BadgeEventActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a BadgeEventTaskView that carries a task brief is handled; any other view,
                // a missing brief, a null event or a null event id makes the click do nothing, not
                // even log.
                BadgeEventTaskView taskView = view instanceof BadgeEventTaskView ? (BadgeEventTaskView) view : null;
                if (taskView != null) {
                    PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                    if (taskBrief != null) {
                        BadgeEventInfo thisRef = this$0.badgeEventInfo;
                        if (thisRef != null) {
                            String eventId = thisRef.getId();
                            if (eventId != null) {
                                // The event is read again here; only when this second read is
                                // non-null is the task handled and the generic image click logged,
                                // while the event-specific log below needs just the event id.
                                BadgeEventInfo thisRef2 = this$0.badgeEventInfo;
                                if (thisRef2 != null) {
                                    // A finished task shows its detail dialog instead of reopening
                                    // the task.
                                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        String taskId = taskBrief.getId();
                                        // A task id still in finishedTaskIds only produces a log
                                        // line, so repeated taps do not stack another dialog.
                                        if (this$0.finishedTaskIds.contains(taskId)) {
                                            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", "BadgeEventActivity");
                                        } else {
                                            TaskDetailDialog result = TaskDetailDialog.newInstance(taskId, taskBrief);
                                            // Not cancelable, so the user must leave through the
                                            // dialog's own controls.
                                            result.setCancelable(false);
                                            FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                            result.show(supportFragmentManager, "task_detail_dialog");
                                        }
                                    } else {
                                        // When this flag is off, any unfinished task opens
                                        // directly with no unlock check.
                                        if (DebugConfig.enabled) {
                                            List<UnlockTaskInfo> unlockTasks = this$0.unlockTasks;
                                            boolean unlocked = false;
                                            // An empty list skips the scan and leaves unlocked
                                            // false; otherwise the first entry whose taskId equals
                                            // the brief's id marks the task as already unlocked.
                                            if (!(unlockTasks instanceof Collection) || !unlockTasks.isEmpty()) {
                                                Iterator<UnlockTaskInfo> iterator = unlockTasks.iterator();
                                                while (iterator.hasNext()) {
                                                    if (Intrinsics.areEqual(iterator.next().taskId, taskBrief.getId())) {
                                                        unlocked = true;
                                                        break;
                                                    }
                                                }
                                            }

                                            // Already-unlocked tasks and events reporting
                                            // isDebugging open at once; the rest go through the
                                            // first-picture check below.
                                            if (!unlocked && !thisRef2.isDebugging()) {
                                                // When this flag is false the task opens and the
                                                // flag is recorded; when it is true, a subscriber
                                                // opens the task (recording the flag again) and
                                                // anyone else is sent to a rewarded ad.
                                                if (thisRef2.getBadgeEventSaveInfo().getUnlockFirstPic()) {
                                                    // billingViewModel must be initialized even though
                                                    // isSubscribed is called statically with the
                                                    // activity; otherwise this throws
                                                    // UninitializedPropertyAccessException.
                                                    if (this$0.billingViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                                        throw null;
                                                    }
                                                    if (!BillingViewModel.isSubscribed(this$0)) {
                                                        View loadingView = this$0.loadingView;
                                                        if (loadingView == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                                            throw null;
                                                        }
                                                        // The loading view is made visible (0 is
                                                        // View.VISIBLE) before the ad load starts;
                                                        // BadgeEventRewardAdCallback is given the activity
                                                        // and the brief for the ad's result.
                                                        loadingView.setVisibility(0);
                                                        this$0.renderer.load(this$0, new BadgeEventRewardAdCallback(this$0, taskBrief));
                                                    } else {
                                                        thisRef2.recordUnlockFirstPic();
                                                        this$0.openTask(taskBrief);
                                                    }
                                                } else {
                                                    thisRef2.recordUnlockFirstPic();
                                                    this$0.openTask(taskBrief);
                                                }
                                            } else {
                                                this$0.openTask(taskBrief);
                                            }
                                        } else {
                                            this$0.openTask(taskBrief);
                                        }
                                    }

                                    Bundle imageBundle = BundleFactory.bundleOf("from", "badge_event");
                                    EventLogger.logEvent(imageBundle, "Image_onClick");
                                    EventLogger.logImageClick(taskBrief.getId());
                                }

                                // Sent for every handled click with an event id, whichever branch
                                // above ran, carrying the event key and the task id as cardName.
                                Bundle eventBundle = BundleFactory.bundleOf("eventKey", eventId);
                                eventBundle.putString("cardName", taskBrief.getId());
                                EventLogger.logEvent(eventBundle, "BadgeEvent_Image_onClick");
                            }
                        }
                    }
                }
                return;
            }
            case 5:
            {
                CardEventActivity this$0 = (CardEventActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // While unlocking is true the click is ignored, so the activity does not finish
                // mid-unlock.
                if (!this$0.unlocking) {
                    this$0.finish();
                }
                return;
            }
            case 7:
            {
                ChristmasPromotionActivity this$0 = (ChristmasPromotionActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The yearly plan is selected before logging, and the log records the page's
                // source from getFromSource.
                this$0.selectPlan(SubscriptionPlan.YEARLY);
                Bundle bundle = BundleFactory.bundleOf("btn_text", "year");
                bundle.putString("from", this$0.getFromSource());
                EventLogger.logEvent(bundle, "ChristmasPage_onClick");
                return;
            }
            case 9:
            {
                DialogStylePromotionStoreActivity this$0 = (DialogStylePromotionStoreActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                try {
                    // Opens the privacy page in whatever app handles VIEW for the URI; if none
                    // exists, ActivityNotFoundException is caught and a short toast (length 0)
                    // reports that no browser is available.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://studio.example/paint_color_privacy.html"));
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this$0, intent);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.Companion.makeText(this$0, R.string.toast_message_no_browser, 0).show();
                }
                return;
            }
            case 10:
            {
                EventReportActivity this$0 = (EventReportActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((List) EventReportActivity.reportItems.getValue()).clear();
                AppCompatEditText etInput = this$0.etInput;
                if (etInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInput");
                    throw null;
                }
                Editable content = etInput.getText();
                String text;
                // A null Editable, or a null string from it, becomes the empty string, so the
                // filter always gets a non-null query.
                if (content == null || (text = content.toString()) == null) {
                    text = "";
                }
                this$0.showFilteredReports(text);
                return;
            }
            case 11:
            {
                CheckInViewHolder this$0 = (CheckInViewHolder) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Clicks on a disabled button do nothing; the enabled state is what gates the
                // claim.
                if (view.isEnabled()) {
                    CheckInRewardAdapter.CheckInRewardListener listener = this$0.listener;
                    if (listener != null) {
                        // The listener is told before the claim is saved under the 25_days key and
                        // the buttons refreshed; a missing listener skips only the notification.
                        listener.onRewardsUpdated();
                    }

                    this$0.saveRewardClaim("25_days");
                    this$0.refreshRewardButtons();
                }
                return;
            }
            case 13:
            {
                Activity this$0 = (ModuleEventDetailActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The close button finishes the activity with no further checks.
                this$0.finish();
                return;
            }
            case 14:
            {
                Activity this$0 = (ModuleThemeActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            }
            case 15:
            {
                PlayingTimeTaskFinishActivity this$0 = (PlayingTimeTaskFinishActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Two ad paths exist, chosen by isMaxMediation for the playing_time placement; in
                // both, when no ad is ready yet, a load starts, a timer starts and the loading
                // view appears, and the click is logged in every case.
                AdManager adManager = AdManager.INSTANCE;
                adManager.getClass();
                if (AdManager.isMaxMediation("playing_time")) {
                    PlayingTimeRewardCallback rewardCallback = new PlayingTimeRewardCallback(this$0);
                    // A ready rewarded ad gets its listener before it is shown, and the showing is
                    // recorded under the ad_hint key.
                    if (RewardedAdManager.isReady("playing_time")) {
                        RewardedAdManager.setListener(rewardCallback, "playing_time");
                        DialogHelper.showDialogWithoutActivity("playing_time", true, 4);
                        AdConfig2.INSTANCE.getClass();
                        AdConfig2.recordAdShown("ad_hint");
                    } else {
                        // The load is started before the listener is attached, and autoCloseTimer
                        // is started alongside it.
                        RewardedAdManager.load(this$0, "playing_time", true, 4);
                        RewardedAdManager.setListener(rewardCallback, "playing_time");
                        this$0.autoCloseTimer.start();
                        View loadingAdView = this$0.loadingAdView;
                        if (loadingAdView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                        loadingAdView.setVisibility(0);
                    }
                } else {
                    PlayingTimeTaskListener adCallback = new PlayingTimeTaskListener(this$0);
                    List<RewardTask> adSources = PlayingTimeTaskFinishActivity.AD_LOCATIONS;
                    // Otherwise the activity's AD_LOCATIONS list is used: if its first ad is ready
                    // it shows now with adCallback.
                    if (AdManager.isFirstAdReady(this$0, adSources)) {
                        AdManager.showAd(this$0, "playing_time", adSources, adCallback);
                    } else {
                        // When nothing is ready the ad chain is started and a fresh
                        // PlayingTimeTaskFinishTimer sharing adCallback is stored in the timer
                        // field before starting, so each such click replaces the previous timer
                        // reference.
                        AdManager.startAdChain(adManager, this$0, "playing_time", adSources);
                        (this$0.timer = new PlayingTimeTaskFinishTimer(this$0, adCallback)).start();
                        View loadingAdView = this$0.loadingAdView;
                        if (loadingAdView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
                            throw null;
                        }
                        loadingAdView.setVisibility(0);
                    }
                }

                Bundle bundle = BundleFactory.bundleOf("button", "double");
                EventLogger.logEvent(bundle, "TimeSpend_CoinBonus_onClick");
                return;
            }
            case 16:
            {
                PuzzleEventActivity this$0 = (PuzzleEventActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same guards as the badge event but with no unlock step: only a
                // PuzzleEventTaskView with a brief, an event and an event id opens the task and
                // logs.
                PuzzleEventTaskView taskView = view instanceof PuzzleEventTaskView ? (PuzzleEventTaskView) view : null;
                if (taskView != null) {
                    PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                    if (taskBrief != null) {
                        PuzzleEventInfo thisRef = this$0.eventInfo;
                        if (thisRef != null) {
                            String eventId = thisRef.getId();
                            if (eventId != null) {
                                this$0.openTask(taskBrief);
                                Bundle bundle = BundleFactory.bundleOf("eventKey", eventId);
                                bundle.putString("cardName", taskBrief.getId());
                                EventLogger.logEvent(bundle, "PuzzleEvent_Image_onClick");
                            }
                        }
                    }
                }
                return;
            }
            case 18:
            {
                DailyGuideDialogFragment this$0 = (DailyGuideDialogFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The click is logged only when FeatureFlags.isDebug is false; the listener call
                // and dismissal run either way.
                if (!FeatureFlags.isDebug()) {
                    Bundle bundle = BundleFactory.bundleOf("Button", "check");
                    EventLogger.logEvent(bundle, "Daily_GuideDialog_onClick");
                }

                DailyAdListener listener = this$0.dialogListener;
                if (listener != null) {
                    listener.onConfirm();
                }

                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                this$0.dismissAllowingStateLoss();
                return;
            }
            case 19:
            {
                CalendarFragment this$0 = (CalendarFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The close button is logged before the dialog is dismissed.
                Bundle bundle = BundleFactory.bundleOf("button", "Close");
                EventLogger.logEvent(bundle, "Daily_Calendar_GuideDialog_onClick");
                this$0.dismissAllowingStateLoss();
                return;
            }
            case 20:
            {
                CheckInRewardDialog this$0 = (CheckInRewardDialog) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CheckInRewardDialog.RewardListener listener = this$0.rewardListener;
                if (listener != null) {
                    // false is passed to onRewardClaimed; the dialog is then dismissed, and the
                    // log still reads getRewardType from the dismissed fragment.
                    listener.onRewardClaimed(false);
                }

                this$0.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                bundle.putString("type", this$0.getRewardType());
                bundle.putString("button", "claim");
                EventLogger.logEvent(bundle, "CheckinEvent_DailyReward_onClick");
                return;
            }
            case 21:
            {
                BaseDialogFragment this$0 = (RewardDialogFragment2) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismissAllowingStateLoss();
                return;
            }
            case 22:
            {
                ConstellationsFragment this$0 = (ConstellationsFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity = this$0.getActivity();
                if (activity != null) {
                    // Only a ConstellationsTaskView with a brief is handled, and only while the
                    // fragment is attached to an activity.
                    ConstellationsTaskView taskView = view instanceof ConstellationsTaskView ? (ConstellationsTaskView) view : null;
                    if (taskView != null) {
                        PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                        if (taskBrief != null) {
                            // A locked constellation shows a long toast (length 1) with its text
                            // centered (gravity 17 is Gravity.CENTER); getView can return null,
                            // and then the toast shows uncentered.
                            if (taskView.getLocked()) {
                                Toast toast = ToastHelper.Companion.makeText(activity, R.string.constellation_locked, 1);
                                View toastView = toast.getView();
                                TextView messageView = toastView != null ? (TextView) toastView.findViewById(android.R.id.message) : null;
                                TextView textView = messageView instanceof TextView ? messageView : null;
                                if (textView != null) {
                                    textView.setGravity(17);
                                }

                                toast.show();
                            } else {
                                // Unlocked tasks go to handleTaskClick and the click is logged
                                // with the task id as cardName.
                                this$0.handleTaskClick(taskBrief);
                                Bundle bundle = new Bundle();
                                bundle.putString("cardName", taskBrief.getId());
                                EventLogger.logEvent(bundle, "GachaEvent_Image_onClick");
                            }
                        }
                    }
                }
                return;
            }
            case 23:
            {
                DailyBadgeDialog this$0 = (DailyBadgeDialog) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The listener is optional; the click is logged and the dialog dismissed
                // regardless.
                ActionCallback callback = this$0.listener;
                if (callback != null) {
                    callback.onSuccess();
                }

                EventLogger.logEvent("Daily_BadgeDialog_onClick");
                this$0.dismissAllowingStateLoss();
                return;
            }
            case 24:
            {
                DailyTaskFragment this$0 = (DailyTaskFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is set before reload(false) runs; model must be initialized or this
                // throws UninitializedPropertyAccessException.
                this$0.autoRefreshed = true;
                StatusViewModel model = this$0.model;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                model.reload(false);
                return;
            }
            case 25:
            {
                BaseDialogFragment this$0 = (DiamondPurchaseConfirmDialog) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismissAllowingStateLoss();
                return;
            }
            case 26:
            {
                DoubleBucketDialogFragment this$0 = (DoubleBucketDialogFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This dialog is not dismissed here; the click only calls the optional helper and
                // logs.
                ActionCallback callback = this$0.helper;
                if (callback != null) {
                    callback.onSuccess();
                }

                Bundle bundle = BundleFactory.bundleOf("button", "Watch Now");
                EventLogger.logEvent(bundle, "PaintingTask_DoubleBucketDialog_onClick");
                return;
            }
            case 27:
            {
                EasterEventFragment this$0 = (EasterEventFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.redeemReward("redeem_wallpaper");
                return;
            }
            case 28:
            {
                EventListFragment this$0 = (EventListFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity mActivity = this$0.getActivity();
                // Without an attached activity nothing happens; a subscriber gets an
                // already-purchased toast instead of a second purchase.
                if (mActivity != null) {
                    if (this$0.billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }

                    if (BillingViewModel.isSubscribed(mActivity)) {
                        ToastHelper.Companion.makeText(mActivity, R.string.toast_message_already_purchase, 0).show();
                    } else {
                        // The field is checked again before use, so an uninitialized model throws
                        // on either read.
                        BillingViewModel billingViewModel = this$0.billingViewModel;
                        if (billingViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                            throw null;
                        }

                        // The product is bought as an in-app item rather than a subscription.
                        billingViewModel.purchase(mActivity, "19.99_unlock_all_event_pics", "inapp");
                    }
                }
                return;
            }
            default:
            {
                // Any index without its own case lands here, so owner must then be an
                // ExitConfirmDialogFragment.
                BaseDialogFragment this$0 = (ExitConfirmDialogFragment) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismissAllowingStateLoss();
                return;
            }
        }
    }

    /**
     * Wraps Context.startActivity: a null intent returns without starting anything; otherwise the
     * call is logged and the intent passed to BrandSafetyUtils.detectAdClick before being started,
     * so ActivityNotFoundException still reaches the caller.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
