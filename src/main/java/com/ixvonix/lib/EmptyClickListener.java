/*
 * Routes clicks for many unrelated dialogs, fragments, views and adapters through one
 * View.OnClickListener. The kind chosen at construction picks one switch branch, and that branch
 * casts the stored target to the type it expects and acts on it. Most branches either notify an
 * optional listener on the target and then dismiss it, or update the target's views and log an
 * analytics event through EventLogger. A kind with no case leaves the click unhandled. A target of
 * the wrong type for its kind fails with ClassCastException on the first click.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.DailyBadgeGuideDialog;
import com.norsalix.art.activity.fragment.FreeDiamondDialogFragment;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.LongPressGuideDialog;
import com.norsalix.art.activity.fragment.LoginConflictDialog;
import com.norsalix.art.activity.fragment.LowPumpkinDialog;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.OpenGiftDialog;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.RedeemConfirmDialogFragment;
import com.norsalix.art.activity.fragment.RemoveMarkDialog;
import com.norsalix.art.activity.fragment.RewardBreakDialog;
import com.norsalix.art.activity.fragment.SettingsSkinDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.EasterCheckInDayView;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class EmptyClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and so fixes what type target must have; the two
     * constructor arguments must be chosen together.
     */
    public final int kind;

    /**
     * Owner of the clicked control, cast differently per kind; for kind 21 it is itself a click
     * listener that receives the forwarded click.
     */
    public final Object target;

    public EmptyClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in its own return, break or throw, so no case falls through into the
        // next.
        switch(this.kind){
            case 1:{
                FreeDiamondDialogFragment dialog = (FreeDiamondDialogFragment) this.target;
                // The null check runs before any member access, so a null target fails at this
                // check rather than deeper inside the branch.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 2:{
                OpenGiftDialog dialog = (OpenGiftDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                OpenGiftDialog.OpenGiftListener openGiftListener = dialog.listener;
                // The confirm listener is optional; the dialog is dismissed whether or not one is
                // set, and only after it has been notified.
                if (openGiftListener != null) {
                    openGiftListener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 3:{
                DailyBadgeGuideDialog dialog = (DailyBadgeGuideDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Uses the same confirm-then-dismiss order as kind 2, with the guide dialog's own
                // listener.
                DailyAdListener actionCallback = dialog.listener;
                if (actionCallback != null) {
                    actionCallback.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 4:{
                LocalTaskListFragment fragment = (LocalTaskListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // All work for this button lives in the fragment's onStartNowClick; nothing is
                // dismissed or logged here.
                fragment.onStartNowClick();
                return;
            }
            case 5:{
                LoginConflictDialog dialog = (LoginConflictDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Asks the listener to log in again before the conflict dialog closes; with no
                // listener set, the click only closes the dialog.
                LoginConflictDialog.LoginDialogListener loginDialogListener = dialog.listener;
                if (loginDialogListener != null) {
                    loginDialogListener.onLogInAgain();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 6:{
                LongPressGuideDialog dialog = (LongPressGuideDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 7:{
                ModuleListFragment fragment = (ModuleListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If either swipeLayout or moduleListViewModel is still unset, the branch throws
                // UninitializedPropertyAccessException naming that field instead of refreshing.
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeLayout;
                if (swipeRefreshLayout != null) {
                    // Shows the pull-to-refresh spinner before requesting a forced refresh of the
                    // module list source; nothing in this branch turns the spinner off again.
                    swipeRefreshLayout.setRefreshing(true);
                    if (fragment.moduleListViewModel != null) {
                        PaintingTaskManager.STORE.getClass();
                        // static accessor reached through a typed null reference
                        PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("moduleListViewModel");
                        throw null;
                    }
                }else {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                    throw null;
                }
            }
            case 8:{
                DailyBadgeFragment fragment = (DailyBadgeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // binding is re-read and null-checked before each use; any unset read throws
                // UninitializedPropertyAccessException naming binding.
                ListScreenBinding listScreenBinding = fragment.binding;
                if (listScreenBinding != null) {
                    // Both the tip and its close icon are shown; the runnable posted on the tip
                    // view hides them after 5000 ms.
                    listScreenBinding.ivTopEnd.setVisibility(View.VISIBLE);
                    ListScreenBinding listScreenBinding2 = fragment.binding;
                    if (listScreenBinding2 != null) {
                        listScreenBinding2.ivLeft.setVisibility(View.VISIBLE);
                        ListScreenBinding listScreenBinding3 = fragment.binding;
                        if (listScreenBinding3 != null) {
                            listScreenBinding3.ivTopEnd.postDelayed(new DispatchRunnable2(fragment, 19), 5000);
                            // The click is logged after the hide runnable is posted, so each tap
                            // schedules its own hide runnable and its own event.
                            EventLogger.logEvent("Daily_RuleIcon_onClick");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 9:{
                PrincessEventTaskView princessEventTaskView;
                TextView messageView;
                PrincessEventFragment fragment = (PrincessEventFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The branch does nothing in four cases: the fragment has no activity, the clicked
                // view is not a PrincessEventTaskView, the view has no task brief, or the fragment
                // is already loading a task.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    if (view instanceof PrincessEventTaskView) {
                        princessEventTaskView = (PrincessEventTaskView) view;
                    } else {
                        princessEventTaskView = null;
                    }
                    if (princessEventTaskView != null) {
                        PaintingTaskBrief taskBrief = princessEventTaskView.getTaskBrief();
                        if (taskBrief != null && !fragment.isLoadingTask) {
                            // A locked card only shows a centred toast. It neither opens nor
                            // starts the task, and it skips the click event logged at the end of
                            // this branch.
                            if (princessEventTaskView.getLocked()) {
                                android.widget.Toast toast = ToastHelper.Companion.makeText(activity, R.string.constellation_locked, 1);
                                View toastView = toast.getView();
                                TextView textView = null;
                                if (toastView != null) {
                                    // The message TextView is looked up by the framework id
                                    // android.R.id.message; when the toast has no view or no such
                                    // child, the text keeps its default alignment.
                                    messageView = (TextView) toastView.findViewById(android.R.id.message);
                                }else{
                                    messageView = null;
                                }
                                if (messageView instanceof TextView) {
                                    textView = messageView;
                                }
                                if (textView != null) {
                                    // 17 is Gravity.CENTER, which centres the message both
                                    // horizontally and vertically.
                                    textView.setGravity(17);
                                }
                                toast.show();
                            } else {
                                FragmentActivity currentActivity = fragment.getActivity();
                                if (currentActivity != null) {
                                    // A finished task opens its detail dialog instead of being
                                    // started again. This only happens while the fragment is
                                    // added, because the dialog is shown through the child
                                    // fragment manager.
                                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        if (fragment.isAdded()) {
                                            String taskId = taskBrief.getId();
                                            // A task id found in processingTaskIds skips the
                                            // dialog and only writes a log line under
                                            // PrincessEventFragment.TAG.
                                            if (fragment.processingTaskIds.contains(taskId)) {
                                                LogUtil.publishConcatenated("Task ", taskId, " is in processing.", PrincessEventFragment.TAG);
                                            } else {
                                                TaskDetailDialog tag = TaskDetailDialog.Factory.newInstance(taskId, taskBrief, 2);
                                                // The detail dialog cannot be dismissed by back
                                                // press or an outside touch, and it is registered
                                                // under the tag task_detail_dialog.
                                                tag.setCancelable(false);
                                                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                                                tag.show(fragmentManager, "task_detail_dialog");
                                            }
                                        }
                                    } else {
                                        // When ads are disabled, every unfinished task starts
                                        // straight away. Otherwise a task already unlocked, or one
                                        // for which no ad is due, also starts directly; only the
                                        // rest go through an ad load first.
                                        if (DebugConfig.adsEnabled) {
                                            List<UnlockTaskInfo> unlockedTasks = fragment.unlockTasks;
                                            int unlocked = 0;
                                            // For any non-null List the Collection test is true,
                                            // so this only skips the scan for an empty list,
                                            // leaving unlocked at 0. Example: if unlockTasks holds
                                            // an entry whose taskId equals the brief's id,
                                            // unlocked becomes 1 and the task starts without an
                                            // ad.
                                            if (!(unlockedTasks instanceof Collection) || !unlockedTasks.isEmpty()) {
                                                Iterator<UnlockTaskInfo> iterator = unlockedTasks.iterator();
                                                while (iterator.hasNext()) {
                                                    if (Intrinsics.areEqual(iterator.next().taskId, taskBrief.getId())) {
                                                        unlocked = 1;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (unlocked == 0) {
                                                AdConfig2.INSTANCE.getClass();
                                                // needToShowAd decides, for the ad_special_card
                                                // placement and this activity, whether an ad must
                                                // come first; when it answers no, the task starts at
                                                // once.
                                                boolean needToShowAd = AdConfig2.needToShowAd(currentActivity, "ad_special_card", true);
                                                if (!needToShowAd) {
                                                    fragment.startPaintingTask(taskBrief);
                                                } else {
                                                    FragmentActivity adActivity = fragment.getActivity();
                                                    // If the activity is gone by now, no ad is loaded
                                                    // and the task is not started.
                                                    if (adActivity != null) {
                                                        View loadingView = fragment.mLoadingView;
                                                        if (loadingView != null) {
                                                            // The loading view is shown before the ad load
                                                            // begins. PrincessTaskCallback receives the
                                                            // fragment, activity and brief, so any work after
                                                            // the ad is left to that callback.
                                                            loadingView.setVisibility(View.VISIBLE);
                                                            fragment.adManager.load(adActivity, new PrincessTaskCallback(fragment, adActivity, taskBrief));
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            } else {
                                                fragment.startPaintingTask(taskBrief);
                                            }
                                        } else {
                                            fragment.startPaintingTask(taskBrief);
                                        }
                                    }
                                }
                                // This event is logged for every unlocked card with a brief, with
                                // the card id as cardName. That includes finished, processing and
                                // ad-gated cards.
                                Bundle bundle = new Bundle();
                                bundle.putString("cardName", taskBrief.getId());
                                EventLogger.logEvent(bundle, "PrincessEvent_Image_onClick");
                            }
                        }
                    }
                }
                return;
            }
            case 11:{
                LowPumpkinDialog dialog = (LowPumpkinDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Logs the Get button press first and then notifies the listener; unlike kind 3,
                // this branch does not dismiss the dialog.
                Bundle bundle = BundleFactory.bundleOf("button", "Get");
                EventLogger.logEvent(bundle, "Daily_AdDialog_onClick");
                DailyAdListener actionCallback = dialog.listener;
                if (actionCallback != null) {
                    actionCallback.onConfirm();
                    return;
                }
                return;
            }
            case 12:{
                RedeemConfirmDialogFragment dialog = (RedeemConfirmDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                RedeemConfirmDialogFragment.OnConfirmListener onConfirmListener = dialog.confirmListener;
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 13:{
                RemoveMarkDialog dialog = (RemoveMarkDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ActionCallback actionCallback = dialog.listener;
                if (actionCallback != null) {
                    // Reports success to the optional callback without dismissing the dialog.
                    actionCallback.onSuccess();
                    return;
                }
                return;
            }
            case 14:{
                RewardBreakDialog dialog = (RewardBreakDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                View loadingView = dialog.loadingView;
                if (loadingView != null) {
                    // Clicks are ignored while the loading view is visible, so Continue only logs,
                    // confirms and dismisses while that view is hidden.
                    if (loadingView.getVisibility() != View.VISIBLE) {
                        Bundle bundle = BundleFactory.bundleOf("button", "Continue");
                        EventLogger.logEvent(bundle, "AdsBreak_onClick");
                        DailyAdListener actionCallback = dialog.adListener;
                        if (actionCallback != null) {
                            actionCallback.onConfirm();
                        }
                        dialog.dismissAllowingStateLoss();
                        return;
                    }
                    return;
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            }
            case 15:{
                SettingsSkinDialog dialog = (SettingsSkinDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 16:{
                AppTransferDialog appTransferDialog = (AppTransferDialog)this.target;
                Intrinsics.checkNotNullParameter(appTransferDialog, "this$0");
                // The listener is called without a null check, so it must be set before the dialog
                // can be clicked. The dialog's type and appName are then logged with the click.
                appTransferDialog.listener.onInstall();
                Bundle bundle = new Bundle();
                bundle.putString("type", appTransferDialog.type);
                bundle.putString("app", appTransferDialog.appName);
                EventLogger.logEvent(bundle, "AppTransfer_Dialog_onClick");
                return;
            }
            case 17: {
                String id;
                ConstellationsRewardTaskAnimationView animationView = (ConstellationsRewardTaskAnimationView) this.target;
                Intrinsics.checkNotNullParameter(animationView, "this$0");
                Function0<Unit> composeNodeFactory = animationView.onColorClickListener;
                // The colour callback is optional; the click is logged either way.
                if (composeNodeFactory != null) {
                    composeNodeFactory.invoke();
                }
                Bundle bundle = BundleFactory.bundleOf("button", "color");
                PaintingTaskBrief paintingTaskBrief = animationView.getTaskBrief();
                // A missing brief or brief id falls back to an empty cardName rather than leaving
                // the key out of the bundle.
                if (paintingTaskBrief == null || (id = paintingTaskBrief.getId()) == null) {
                    id = "";
                }
                bundle.putString("cardName", id);
                EventLogger.logEvent(bundle, "GachaEvent_GetImageDialog_onClick");
                break;
            }
            case 18:{
                PaintingTaskListAdapter adapter = (PaintingTaskListAdapter)this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                PaintingTaskListAdapter.TaskActionListener taskActionListener = adapter.taskListener;
                // Only forwards a retry request to the listener; the adapter does no reloading
                // itself.
                if (taskActionListener != null) {
                    taskActionListener.onRetry();
                }
                return;
            }
            case 19:{
                EasterCheckInDayView dayView = (EasterCheckInDayView)this.target;
                Intrinsics.checkNotNullParameter(dayView, "this$0");
                int state = dayView.state;
                // Only states 0 and 2 react: state 0 reports the day with false as the second
                // argument, and state 2 with true. Any other state, for example 1, ignores the
                // tap.
                if (state != 0) {
                    if (state == 2) {
                        EasterCheckInDayView.Listener onDayClickListener = dayView.onDayClickListener;
                        if (onDayClickListener != null) {
                            onDayClickListener.onDayClick(dayView, true);
                        }
                    }
                } else {
                    EasterCheckInDayView.Listener onDayClickListener = dayView.onDayClickListener;
                    if (onDayClickListener != null) {
                        onDayClickListener.onDayClick(dayView, false);
                    }
                }
                return;
            }
            case 21:{
                View.OnClickListener onClickListener = (View.OnClickListener) this.target;
                Intrinsics.checkNotNullParameter(onClickListener, "$clickListener");
                // The wrapped listener runs first with the same view, then the noads banner click
                // is logged.
                onClickListener.onClick(view);
                Bundle bundle = BundleFactory.bundleOf("type", "noads");
                EventLogger.logEvent(bundle, "Gallery_Banner_onClick");
                break;
            }
            case 22:{
                EventDetailAdapter.TaskViewHolder holder = (EventDetailAdapter.TaskViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Toggles the gift panel by its current visibility. Hiding it cancels the
                // animator; showing it starts the animator and posts tickRunnable on the item view
                // to run after 3000 ms.
                if (holder.clGiftReward.getVisibility() == View.VISIBLE) {
                    holder.clGiftReward.setVisibility(View.GONE);
                    holder.giftAnimator.cancel();
                } else {
                    holder.clGiftReward.setVisibility(View.VISIBLE);
                    holder.itemView.postDelayed(holder.tickRunnable, 3000);
                    holder.giftAnimator.start();
                }
                break;
            }
            case 23:
                EventDetailAdapter.BannerViewHolder holder = (EventDetailAdapter.BannerViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                EventDetailAdapter.TaskEventListener taskEventListener = holder.listener;
                // Banner clicks are only forwarded; with no listener set, nothing happens.
                if (taskEventListener != null) {
                    taskEventListener.onBannerClick();
                    break;
                }
                break;
        }
    }
}
