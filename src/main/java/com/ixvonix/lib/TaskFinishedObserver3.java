/*
 * Reacts to a task-result update, and only on a SUCCESS result walks four event kinds in a fixed
 * order: puzzle, card, badge, then racing. For each event it gathers the ids of the event's task
 * briefs and looks for the finished task id among them. Puzzle and racing dialogs are gated by the
 * activity's hasDialogShown and hasAnimated flags, which this code sets after choosing to show
 * one. Subscription checks go through the activity, whose billing view model must be set before an
 * update arrives or the handler throws.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.RewardFixedGoClickedListener;
import com.norsalix.art.activity.RewardGoClickedListener;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog;
import com.norsalix.art.activity.fragment.RacingEventDialogFragment;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Records a finished task in the running puzzle, card, badge and racing events
 * and shows the matching reward dialogs once the task result arrives.
 */
public final class TaskFinishedObserver3 implements Observer {
    /**
     * Source of the flags, billing state and fragment manager that this handler reads and writes.
     */
    public final TaskFinishedWithRecommendListActivity activity;
    /**
     * Id matched against each event's task list.
     */
    public final String taskId;
    /**
     * Puzzle rewards are considered only when this is true.
     */
    public final boolean recommendEnabled;

    @Override
    public final void onChanged(Object value) {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        String taskId = this.taskId;
        boolean recommendEnabled = this.recommendEnabled;
        Resource resource = (Resource) value;
        boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
        // Throws if the captured activity or task id is null, naming the captured variables in the
        // message.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(taskId, "$taskId");
        // A null resource or any status other than SUCCESS leaves every event untouched.
        if (resource != null) {
            ResourceStatus2 status = resource.status;
            if (status != null && status == ResourceStatus2.SUCCESS) {
                // Iterates a list of (event id, info) pairs copied from the puzzle map.
                for (Pair pair : MapsKt.toList(PuzzleEventInfo.Companion.getPuzzleInfoMap())) {
                    String eventId = (String) pair.getFirst();
                    PuzzleEventInfo puzzleInfo = (PuzzleEventInfo) pair.getSecond();
                    String posterId = puzzleInfo.getPosterId();
                    // Set to 1 only if the puzzle came from the server, is in its interval, has a
                    // poster id, lists this task, the task is not the poster itself, recommend is
                    // enabled and the user is not subscribed; a subscribed user always gets 0.
                    int shouldShow;
                    if (puzzleInfo.isFromServer() && puzzleInfo.isInInterval() && posterId != null) {
                        Iterable resList = puzzleInfo.getResList();
                        // Presizes the id list to the source size, or to 10 when the iterable is
                        // not a Collection.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resList, 10));
                        for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) resList) {
                            list.add(brief.getId());
                        }
                        if (list.contains(taskId) && !Intrinsics.areEqual(taskId, posterId) && recommendEnabled) {
                            // An unset billing view model throws here, so the subscription check
                            // never runs without it.
                            if (activity.billingViewModel5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                throw null;
                            }
                            if (!BillingViewModel.isSubscribed(activity)) {
                                shouldShow = 1;
                            } else {
                                shouldShow = 0;
                            }
                        } else {
                            shouldShow = 0;
                        }
                    } else {
                        shouldShow = 0;
                    }
                    // Once hasDialogShown is true, no later puzzle in this loop or a later update
                    // shows another dialog, and the task is not recorded for it either.
                    if (shouldShow != 0 && !activity.hasDialogShown) {
                        // The logged count is read after recordTaskDone, so it reflects whatever
                        // that call stored in the finished set.
                        puzzleInfo.recordTaskDone(taskId);
                        Bundle bundle = BundleFactory.bundleOf("eventKey", eventId);
                        bundle.putInt("type", puzzleInfo.getPuzzleEventSaveInfo().getFinishedTaskIdSet().size());
                        EventLogger.logEvent(bundle, "PuzzleEvent_GiftPoster_Unlock");
                        Intrinsics.checkNotNullParameter(eventId, "eventId");
                        // The dialog receives the event id under the "id" key, cannot be cancelled
                        // by back or an outside touch, and hands its go action to a listener
                        // holding the activity and poster id.
                        PuzzleEventRewardDialog puzzleDialog = new PuzzleEventRewardDialog();
                        puzzleDialog.setCancelable(false);
                        Bundle arguments = new Bundle();
                        arguments.putString("id", eventId);
                        puzzleDialog.setArguments(arguments);
                        puzzleDialog.listener = new RewardGoClickedListener(activity, posterId);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        puzzleDialog.show(supportFragmentManager, "puzzle_event_finish");
                        activity.hasDialogShown = true;
                    }
                }
                    // Card events record the task whenever they list it, with no interval,
                    // subscription or earlier-completion check and no dialog.
                    for (CardEventInfo info : CardEventInfo.Companion.getCardInfoMap().values()) {
                        Iterable resList = info.getResList();
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resList, 10));
                        for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) resList) {
                            list.add(brief.getId());
                        }
                        if (list.contains(taskId)) {
                            info.recordTaskFinished(taskId);
                        }
                    }
                // Badge events are walked as (event id, info) pairs so the id can be passed to the
                // reward dialog.
                for (Pair pair : MapsKt.toList(BadgeEventInfo.Companion.getBadgeInfoMap())) {
                    String eventId = (String) pair.getFirst();
                    BadgeEventInfo badgeInfo = (BadgeEventInfo) pair.getSecond();
                    if (badgeInfo.isInInterval()) {
                        Iterable resList = badgeInfo.getResList();
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resList, 10));
                        for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) resList) {
                            list.add(brief.getId());
                        }
                        // Skipping tasks already in the finished set makes a repeated result for
                        // the same task do nothing, including showing no second reward dialog.
                        if (list.contains(taskId) && !badgeInfo.getBadgeEventSaveInfo().getFinishedTaskIdSet().contains(taskId)) {
                            badgeInfo.recordTaskDone(taskId);
                            // The reward dialog appears only when this newly recorded task leaves
                            // every badge task finished and the user is not subscribed;
                            // subscribers still have progress recorded.
                            if (badgeInfo.isFinishedAllTasks()) {
                                if (activity.billingViewModel5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                    throw null;
                                }
                                if (!BillingViewModel.isSubscribed(activity)) {
                                    int defaultValue = BadgeEventDialog.defaultValue;
                                    BaseDialogFragment dialog = BadgeEventDialog.Factory.newRewardInstance(eventId);
                                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                    dialog.show(supportFragmentManager, "badge_event_reward");
                                }
                            }
                        }
                    }
                }
                // Once hasAnimated is true, no later update shows a racing dialog or records
                // racing progress.
                if (!activity.hasAnimated) {
                    FuriousRacingEventInfo.Companion companion = FuriousRacingEventInfo.Companion;
                    // Racing uses one shared info object; the task must be in its interval's task
                    // list and not the one fixed excluded id.
                    if (companion.getFuriousRacingEventInfo().isInInterval()
                            && companion.getFuriousRacingEventInfo().getTaskIdList().contains(taskId)
                            && !Intrinsics.areEqual(taskId, "4GAiqBUUQQ")) {
                        if (activity.billingViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                            throw null;
                        }
                        if (!BillingViewModel.isSubscribed(activity)) {
                            // Unlike badges, racing progress is recorded only for non-subscribed
                            // users.
                            companion.getFuriousRacingEventInfo().recordTaskDone(taskId);
                            Bundle bundle = new Bundle();
                            // Logs the finished-set size after recording, so it reflects this
                            // task's entry if recordTaskDone added one.
                            bundle.putInt("type", companion.getFuriousRacingEventInfo().getFinishedTaskIdSet().size());
                            EventLogger.logEvent(bundle, "RacingEvent_GiftPoster_Unlock");
                            RacingEventDialogFragment racingDialog = new RacingEventDialogFragment();
                            racingDialog.setCancelable(false);
                            activity.hasAnimated = true;
                            racingDialog.callback = new RewardFixedGoClickedListener(activity);
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            racingDialog.show(supportFragmentManager, "furious_racing_event_finish");
                        }
                    }
                }
            }
        }
    }

    public TaskFinishedObserver3(TaskFinishedWithRecommendListActivity activity, String taskId, boolean recommendEnabled) {
        this.activity = activity;
        this.taskId = taskId;
        this.recommendEnabled = recommendEnabled;
    }
}
