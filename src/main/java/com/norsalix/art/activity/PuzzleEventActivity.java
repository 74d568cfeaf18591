/*
 * Shows one puzzle event screen: six task slots, a poster covered by six lock and puzzle overlays,
 * and a color button, all driven by the event looked up from the intent's id. onCreate observes
 * the event's task-list LiveData. On a loaded result it binds every view, loads the event's
 * artwork and calls bindTasks. bindTasks fills the slots, records finished tasks and makes the
 * last task the poster (currentBrief), then refreshPostView and updateColorButton redraw from it.
 * Taps go through handleTaskClick, which shows a detail dialog, opens the painting screen, or
 * loads an unlock ad. The view fields exist only after that first loaded result.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingRetryCallback;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ImageLoader;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PosterUpdateCallback;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.PreviewLoadRunnable;
import com.ixvonix.lib.ObserverAdapter;
import com.ixvonix.lib.ProcessingPreviewRunnable;
import com.ixvonix.lib.ProcessingUpdateCallback;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PuzzleEventActivity extends BaseActivity {


    /**
     * Builds the only intent shape onCreate reads: the event id under "id" and the entry source
     * under "extra_from". Renaming either key here without changing onCreate breaks the screen. A
     * missing "id" makes the activity finish at once, and a missing "extra_from" only skips the
     * show log.
     */
    public static final class IntentFactory {
        @NotNull
        public static Intent createIntent(@NotNull final FragmentActivity context, @NotNull final EventItem puzzleEventInfo, @NotNull final String from) {
            // An explicit intent aimed at this activity; only the event's id is carried, not the
            // event itself, so onCreate must look the event up again.
            Intent intent = new Intent(context, PuzzleEventActivity.class);
            intent.putExtra("id", puzzleEventInfo.getId());
            intent.putExtra("extra_from", from);
            return intent;
        }
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until the task-list LiveData first reports a loaded status. The redraw and click
     * methods all return early while it is null, so calls made before loading do nothing.
     */
    @Nullable
    public PuzzleEventInfo eventInfo;

    /**
     * eventListViewModel and billingViewModel are set in onCreate before the observer is
     * registered. puzzleViewModel is set only inside the loaded branch of that observer.
     */
    public EventListViewModel eventListViewModel;
    public BillingViewModel billingViewModel;
    public PuzzleViewModel puzzleViewModel;

    /**
     * These view fields stay null until the loaded branch of onCreate's observer looks them up.
     * Each access goes through a null check that throws UninitializedPropertyAccessException, so
     * touching them earlier crashes instead of failing silently.
     */
    public ConstraintLayout clContainer;
    public AppCompatImageView ivBanner;

    public AppCompatImageView ivPostPreview;

    public AppCompatImageView ivTitle;
    public AppCompatImageView ivDescription;

    public ConstraintLayout clTasks;
    /**
     * Six task slots, filled in list order by bindTasks; a seventh or later task gets no slot.
     */
    public PuzzleEventTaskView taskView1, taskView2, taskView3, taskView4, taskView5, taskView6;

    public ConstraintLayout clPoster;
    public AppCompatImageView ivPosterBorder;

    /**
     * Lock and puzzle overlays for poster indices 0 to 5, reached through getLockView and
     * getPuzzleView. For each index, refreshPostView leaves at most one of the pair visible.
     */
    public AppCompatImageView ivLock1, ivLock2, ivLock3, ivLock4, ivLock5, ivLock6;
    public AppCompatImageView ivPuzzle1, ivPuzzle2, ivPuzzle3, ivPuzzle4, ivPuzzle5, ivPuzzle6;

    public AppCompatImageView ivColorButton;
    public AppCompatImageView ivClose;
    public View loadingView;

    /**
     * The poster task. bindTasks sets it to the last task of the event list, and the shown code
     * never clears it. handleTaskClick lets this task open without the unlock gate, and
     * refreshPostView and updateColorButton draw from it.
     */
    @Nullable
    public PaintingTaskBrief currentBrief;

    /**
     * Ids of tasks treated as busy: openTask and handleTaskClick only log and do nothing for an id
     * found here. As a linked set, it holds each id at most once and iterates in insertion order.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet();

    /**
     * Tasks already unlocked; handleTaskClick compares each entry's taskId with the tapped brief's
     * id to skip the ad gate. It starts empty, so until entries arrive a locked task opens without
     * an ad only through the debug flags, being the poster, a subscription, or the first-picture
     * rule.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList();

    /**
     * Ad loader taken from the unlock space. Its isResumed flag follows onResume and onPause, and
     * onDestroy releases it. handleTaskClick shows loadingView just before calling load.
     */
    @NotNull
    public AdLoader adLoader = AdSpaceRegistry.getUnlockSpace();

    /**
     * A single listener instance, shared by all six task views and set on them in bindTasks.
     */
    @NotNull
    public final ClickRouter clickRouter = new ClickRouter(this, 16);

    /**
     * Maps a poster index 0 to 5 onto ivLock1 to ivLock6 and returns null for any other index, so
     * callers null-check the result instead of range-checking. An in-range index whose field is
     * still unset throws, and the return null after each throw is never reached.
     */
    public final AppCompatImageView getLockView(final int index) {
        switch (index) {
            case 0: {
                AppCompatImageView appCompatImageView = this.ivLock1;
                if (appCompatImageView != null) {
                    return appCompatImageView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivLock1");
                return null;
            }
            case 1: {
                AppCompatImageView appCompatImageView2 = this.ivLock2;
                if (appCompatImageView2 != null) {
                    return appCompatImageView2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivLock2");
                return null;
            }
            case 2: {
                AppCompatImageView appCompatImageView3 = this.ivLock3;
                if (appCompatImageView3 != null) {
                    return appCompatImageView3;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivLock3");
                return null;
            }
            case 3: {
                AppCompatImageView appCompatImageView4 = this.ivLock4;
                if (appCompatImageView4 != null) {
                    return appCompatImageView4;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivLock4");
                return null;
            }
            case 4: {
                AppCompatImageView appCompatImageView5 = this.ivLock5;
                if (appCompatImageView5 != null) {
                    return appCompatImageView5;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivLock5");
                return null;
            }
            case 5: {
                AppCompatImageView appCompatImageView6 = this.ivLock6;
                if (appCompatImageView6 != null) {
                    return appCompatImageView6;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivLock6");
                return null;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Same mapping as getLockView, but for the puzzle overlays: 0 to 5 give ivPuzzle1 to
     * ivPuzzle6, any other index gives null, and an unset field throws.
     */
    public final AppCompatImageView getPuzzleView(final int index) {
        switch (index) {
            case 0: {
                AppCompatImageView appCompatImageView = this.ivPuzzle1;
                if (appCompatImageView != null) {
                    return appCompatImageView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle1");
                return null;
            }
            case 1: {
                AppCompatImageView appCompatImageView2 = this.ivPuzzle2;
                if (appCompatImageView2 != null) {
                    return appCompatImageView2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle2");
                return null;
            }
            case 2: {
                AppCompatImageView appCompatImageView3 = this.ivPuzzle3;
                if (appCompatImageView3 != null) {
                    return appCompatImageView3;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle3");
                return null;
            }
            case 3: {
                AppCompatImageView appCompatImageView4 = this.ivPuzzle4;
                if (appCompatImageView4 != null) {
                    return appCompatImageView4;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle4");
                return null;
            }
            case 4: {
                AppCompatImageView appCompatImageView5 = this.ivPuzzle5;
                if (appCompatImageView5 != null) {
                    return appCompatImageView5;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle5");
                return null;
            }
            case 5: {
                AppCompatImageView appCompatImageView6 = this.ivPuzzle6;
                if (appCompatImageView6 != null) {
                    return appCompatImageView6;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle6");
                return null;
            }
            default: {
                return null;
            }
        }
    }


    /**
     * Starts the painting screen for a brief unless its id is in processingTaskIds, in which case
     * it only logs. When FeatureFlags.isGated() is true it starts the login flow with the task id
     * instead and returns, so the painting screen is not opened from here. Both routes tag the
     * source as "puzzle_event".
     */
    public final void openTask(final PaintingTaskBrief brief) {
        final String id  = brief.getId();
        // The busy check runs before the gate, so a busy task neither starts login nor opens.
        if (this.processingTaskIds.contains(id)) {
            LogUtil.publishConcatenated("Task ", id, " is in processing.", "PuzzleEventActivity");
        }
        else {
            if (FeatureFlags.isGated()) {
                 LoginHelper.startLogin(this, id, "puzzle_event");
                return;
            }
            else {
                // The painting intent goes through safedkStartActivity, so the launch is reported
                // before startActivity runs.
                final Intent intent = PaintingTaskActivity.IntentFactory.createIntent(this,  brief, "puzzle_event");
                safedkStartActivity(this, intent);
            }
        }
    }

    /**
     * Handles the color button. It does nothing until both the poster brief and the event are
     * loaded, and acts only when every task is finished or the user is subscribed. In that case
     * the poster goes through handleTaskClick like a tapped slot, and the click is logged
     * afterwards only if the event has a non-null id.
     */
    public final void onColorButtonClick() {
        PaintingTaskBrief brief = currentBrief;
        if (brief == null) return;
        PuzzleEventInfo event = eventInfo;
        if (event == null) return;

        if (event.isFinishedAllTasks() || BillingViewModel.isSubscribed(this)) {
            handleTaskClick(brief);
            final String eventId = event.getId();
            if (eventId != null) {
                Bundle bundle = new Bundle();
                bundle.putString("eventKey", eventId);
                bundle.putString("button", "color");
                EventLogger.logEvent(bundle, "PuzzleEvent_GiftPoster_onClick");
            }
        }
    }

    /**
     * Decides what a tap on a task does. A finished task (Done) opens TaskDetailDialog unless it
     * is busy. Any other status must pass the unlock gate below before openTask runs. The two
     * click log events at the end fire on every branch, including the busy and ad branches, but
     * not when eventInfo is still null, because of the early return.
     */
    public final void handleTaskClick(final PaintingTaskBrief brief) {
        PuzzleEventInfo event = this.eventInfo;
        if(event == null) return;
        if(brief.getExecuteStatus() == ExecuteStatus.Done) {
            final String taskId = brief.getId();
            // A Done task that is still busy only logs, so no detail dialog opens over running
            // work.
            if (this.processingTaskIds.contains(taskId)) {
                LogUtil.publishConcatenated("Task ", taskId, " is in processing.", "PuzzleEventActivity");
            } else {
                final TaskDetailDialog dialog = TaskDetailDialog.Companion.newInstance(taskId, brief, 2);
                // setCancelable(false) keeps back presses and outside taps from dismissing the
                // dialog.
                dialog.setCancelable(false);
                FragmentManager childFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "supportFragmentManager");
                dialog.show(childFragmentManager, "task_detail_dialog");
            }
            } else {
            // the gate applies unless debugging is on or the task is unlocked already
            boolean gateOpen = DebugConfig.debugEnabled;
            // The scan is skipped when debugging already opens the gate. Otherwise the first entry
            // whose taskId matches opens the gate and stops the loop.
            if (!gateOpen) {
                for (UnlockTaskInfo unlockedTask : this.unlockTasks) {
                    if (Intrinsics.areEqual(unlockedTask.taskId, brief.getId())) {
                        gateOpen = true;
                        break;
                    }
                }
            }

            PaintingTaskBrief current = this.currentBrief;
            // Opens directly when the gate is open, when the tapped task is the poster
            // (currentBrief), or when the all-events debug switch is on. Example: with no unlocks
            // and the poster being the last task, tapping the last slot opens it, while tapping
            // the first slot falls through to the first-picture rule below.
            if (gateOpen
                    || Intrinsics.areEqual(brief.getId(), current != null ? current.getId() : null)
                    || EventItem.Companion.getDebuggingAllPuzzleEvent()) {
                    this.openTask(brief);

            } else if (event.getPuzzleEventSaveInfo().getUnlockFirstPic()) {
                        if (BillingViewModel.isSubscribed(this)) {
                            event.recordUnlockFirstPic();
                            this.openTask(brief);
                        } else {
                            loadingView.setVisibility(View.VISIBLE);
                            adLoader.load(this, new BillingRetryCallback(this, brief));
                        }
                    } else {
                        // While the first-picture flag is still clear, the tap is recorded with
                        // recordUnlockFirstPic and then opens without an ad.
                        event.recordUnlockFirstPic();
                        this.openTask(brief);
                    }
        }
        // Logged for every tap that gets this far, whichever branch ran above.
        EventLogger.logEvent(BundleFactory.bundleOf("from", "puzzle_event"), "Image_onClick");
        EventLogger.logImageClick(brief.getId());
    }

    /**
     * Clears the poster image with resource 0 first, so the old poster does not stay on screen
     * while the new one loads. It then posts PreviewLoadRunnable to the view's queue, so the load
     * runs after the current UI pass. taskType and preview are handed to the runnable unchanged.
     */
    public final void loadPostPreview(final int taskType, final String preview) {
        AppCompatImageView appCompatImageView = this.ivPostPreview;
        if (appCompatImageView == null) {
            // Throws when the view is not bound yet; the assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
            appCompatImageView= null;
        }
        final AppCompatImageView it = appCompatImageView;
        it.setImageResource(0);
        it.post(new PreviewLoadRunnable(it, taskType, preview, 0));

    }




    /**
     * Enables the color button when all tasks are finished and the poster is not yet Done, and
     * otherwise only for subscribers. It then loads the matching enabled or disabled artwork.
     * Example: all finished, poster Processing, not subscribed gives enabled; poster Done and not
     * subscribed gives disabled. A missing URL for the chosen state still changes the enabled flag
     * but leaves the old image in place.
     */
    public final void updateColorButton() {
        PuzzleEventInfo event = this.eventInfo;
        if(event == null) return;
        boolean enabled;
        PaintingTaskBrief brief = currentBrief;
        // A null poster counts as not Done, so with all tasks finished the button is enabled even
        // before bindTasks picks a poster.
        if (event.isFinishedAllTasks() && (brief != null ? brief.getExecuteStatus() : null) != ExecuteStatus.Done) {
            enabled = true;
        } else {
            enabled = BillingViewModel.isSubscribed(this);
        }
        AppCompatImageView appCompatImageView = this.ivColorButton;
        AppCompatImageView that = null;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
            appCompatImageView = null;
        }

        // The enabled flag is applied before the artwork lookup, so a null URL below cannot stop
        // it.
        appCompatImageView.setEnabled(enabled);

        String url;
        if (enabled) {
            url = event.getPuzzleColorButton();
        } else {
            url = event.getPuzzleColorButtonUnable();
        }
        if(url == null) {
            return;
        }

        // The field is read and checked again here; ImageLoader receives the same bound view.
        AppCompatImageView appCompatImageView2 = this.ivColorButton;
        if (appCompatImageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
        } else {
            that = appCompatImageView2;
        }
        ImageLoader.load(that,url);
    }

    /**
     * Redraws the poster overlays and the poster image from eventInfo, the subscription and
     * currentBrief. The overlay part runs even when no poster brief exists yet, while the image
     * part needs currentBrief.
     */
    public final void refreshPostView() {
        PuzzleEventInfo event = this.eventInfo;
        if (event == null) return;
        // Number of pieces to reveal: subscribers get one per task in the resource list, others
        // one per finished task id. Example: not subscribed with 2 finished ids reveals indices 0
        // and 1 and keeps locks on 2 to 5.
        int puzzlePiecesCount = BillingViewModel.isSubscribed(this)
                ? event.getResList().size()
                : event.getPuzzleEventSaveInfo().getFinishedTaskIdSet().size();
        boolean vipForAll = event.isFinishedAllTasks() || BillingViewModel.isSubscribed(this);
        // When all tasks are finished or the user is subscribed, neither overlay covers the poster
        // image. Locks become INVISIBLE and keep their layout space, while pieces become GONE.
        if (vipForAll) {
            for (int index = 0; index < 6; index++) {
                AppCompatImageView lockImageView = getLockView(index);
                if (lockImageView != null) {
                    lockImageView.setVisibility(View.INVISIBLE);
                }
                AppCompatImageView puzzleImageView = getPuzzleView(index);
                if (puzzleImageView != null) {
                    puzzleImageView.setVisibility(View.GONE);
                }
                }
            }
        else {
            for (int index = 0; index < 6; index++) {
                    // Indices below the count show their piece and hide the lock, and the rest
                    // show the lock. A count above 6 reveals all six, and 0 locks all six.
                    if (index < puzzlePiecesCount) {
                        AppCompatImageView lockImageView = getLockView(index);
                        if (lockImageView != null) {
                            lockImageView.setVisibility(View.INVISIBLE);
                        }
                        AppCompatImageView puzzleImageView = getPuzzleView(index);
                        if (puzzleImageView != null) {
                            puzzleImageView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppCompatImageView lockImageView = getLockView(index);
                        if (lockImageView != null) {
                            lockImageView.setVisibility(View.VISIBLE);
                        }
                        AppCompatImageView puzzleImageView = getPuzzleView(index);
                        if (puzzleImageView != null) {
                            puzzleImageView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        PaintingTaskBrief brief = currentBrief;
        if(brief == null) return;
        // Only a fully finished event shows the poster's painting progress; otherwise the plain
        // preview is shown whatever the poster's status.
        if (event.isFinishedAllTasks()) {
            switch (brief.getExecuteStatus()) {
                // An unstarted poster shows its plain preview.
                case None: {
                    String preview = brief.getPreview(false,false);
                    loadPostPreview(brief.getTaskType(), preview);
                    break;
                }
                case Processing:{
                    // A processing poster shows its locally saved progress image when that file
                    // exists, and falls back to the plain preview when it does not.
                    String previewPath = PaintingTask.Companion.getPreviewPath(this, brief.getId());
                    if (FileUtils.exists(previewPath)) {
                        boolean processing = brief.getExecuteStatus() == ExecuteStatus.Processing;
                        int taskType = brief.getTaskType();
                        AppCompatImageView previewView = this.ivPostPreview;
                        if (previewView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                            throw null;
                        }
                        // Clears the old image before posting, like loadPostPreview, but hands the
                        // local path to ProcessingPreviewRunnable instead.
                        previewView.setImageResource(0);
                        previewView.post(new ProcessingPreviewRunnable(previewView, taskType, previewPath, processing));
                    } else {
                        String preview = brief.getPreview(false,false);
                        loadPostPreview(brief.getTaskType(), preview);
                    }
                    break;
                }
                case Done:{
                    // A Done poster prefers its finished preview and falls back to the plain
                    // preview when none is set.
                    String previewFinish = brief.getPreviewFinish();
                    if(previewFinish == null) {
                        previewFinish = brief.getPreview(false,false);
                    }
                    loadPostPreview(brief.getTaskType(), previewFinish);
                    break;
                }
                // Any other status leaves the poster image as it was.
                default:
                    break;
            }
        } else {
            String preview = brief.getPreview(false,false);
            loadPostPreview(brief.getTaskType(), preview);
        }
        }

    /**
     * Binds the event's task list in one pass: it records newly finished tasks, fills slots 0 to
     * 5, pushes the id list to the event, makes the last task the poster, and picks the slot
     * background from the first task's type. A null list changes nothing. An empty list still
     * sends an empty id list to the event but keeps the previous poster and background.
     */
    public final void bindTasks(final List<PaintingTaskBrief> list) {
        PuzzleEventInfo event = this.eventInfo;
        if (event == null) return;
        PuzzleEventTaskView task;
        if (list != null) {
            int index = 0;
            for (final Object item : list) {
                // Guards the index counter against int overflow before it is used as a slot
                // number.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PaintingTaskBrief brief = (PaintingTaskBrief) item;
                // A Done task is recorded once. The poster itself is excluded, and ids already in
                // the finished set are skipped, so binding again does not record twice. Example:
                // tasks A (Done), B and poster P (Done) with an empty set record only A.
                if (brief.getExecuteStatus() == ExecuteStatus.Done &&
                        !Intrinsics.areEqual(brief.getId(), event.getPosterId()) &&
                        !event.getPuzzleEventSaveInfo().getFinishedTaskIdSet().contains(brief.getId())) {
                    event.recordTaskDone(brief.getId());
                }
                // Only indices 0 to 5 have slots. Later tasks get null and are not bound, though
                // they still count toward the id list and the poster choice.
                switch (index) {
                    case 0: {
                        task = this.taskView1;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView1");
                            task = null;
                        }
                        break;
                    }
                    case 1: {
                        task = this.taskView2;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView2");
                            task = null;
                        }
                        break;
                    }
                    case 2: {
                        task = this.taskView3;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView3");
                            task = null;
                        }
                        break;
                    }
                    case 3: {
                        task = this.taskView4;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView4");
                            task = null;
                        }
                        break;
                    }
                    case 4: {
                        task = this.taskView5;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView5");
                            task = null;
                        }
                        break;
                    }
                    case 5: {
                        task = this.taskView6;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView6");
                            task = null;
                        }
                        break;
                    }
                    default:
                        task = null;
                }
                // Each bound slot receives its brief, the event and the shared clickRouter.
                if (task != null) {
                    task.setTask(brief);
                    task.setPuzzleEvent(event);
                    task.setOnClickListener(this.clickRouter);
                }
                ++index;
            }
            if (list != null) {
                // The id list keeps the order of the task list and is sized up front from the
                // list's size.
                ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (final PaintingTaskBrief paintingTaskBrief : list) {
                    ids.add(paintingTaskBrief.getId());
                }
                event.updateTaskIdList(ids);
            }
        }
        if (list != null) {
            // The last task becomes the poster. refreshPostView and updateColorButton run only
            // after currentBrief is set, so the poster and the button match the new list.
            PaintingTaskBrief brief = CollectionsKt.lastOrNull(list);
            if (brief != null) {
                currentBrief = brief;
                refreshPostView();
                updateColorButton();
            }
        }
        String bgUrl = null;
        if (list != null) {
            PaintingTaskBrief firstBrief = CollectionsKt.firstOrNull(list);
            if (firstBrief != null) {
                // Type 0 selects the square slot background and type 1 the wallpaper one. Any
                // other type leaves bgUrl null, and the current background stays.
                switch (firstBrief.getTaskType()) {
                    case 0: {
                        bgUrl = event.getPuzzleBgAreaSquare();
                        break;
                    }
                    case 1: {
                        bgUrl = event.getPuzzleBgAreaWallpaper();
                        break;
                    }
                }

                if (bgUrl != null) {
                    ConstraintLayout constraintLayout = this.clTasks;
                    if (constraintLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clTasks");
                        constraintLayout = null;
                    }
                    ImageLoader.loadBackground(constraintLayout, bgUrl);
                }
            }
        }
    }

    /**
     * Sets the layout, then reads the event id; without one the activity finishes at once. With an
     * id it creates the view models and observes the event's task-list LiveData. All view lookup
     * and binding waits for that observer's loaded status.
     */
    @Override
    public final void onCreate(@Nullable Bundle instanceState) {
        super.onCreate(instanceState);
        setContentView(R.layout.activity_puzzle_event);
        final Intent intent = getIntent();
        final String eventId = (intent != null) ? intent.getStringExtra("id") : null;

        if (eventId != null) {
            final Application application = this.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            final EventListViewModelFactory eventListViewModelFactory = new EventListViewModelFactory(application);
            final ViewModelProvider provider = new ViewModelProvider(this, eventListViewModelFactory);
            this.eventListViewModel = provider.get(EventListViewModel.class);
            // BillingViewModel comes from the default factory, while the event list model needs
            // the application-based factory above.
            this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);

            if(this.eventListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                return;
            }

            // LiveData keyed by the event id; the Resource status it carries decides between
            // building the screen and giving up.
            final LiveData  currentTaskListLiveData = PaintingTaskManager.PaintingTaskStore.getPuzzleEventLiveData(eventId);

            // Observer body for the task-list LiveData, wrapped by ObserverAdapter. LiveData
            // delivers to it on each emission while the activity is at least started, so the
            // loaded branch can run more than once. Any status other than the two handled does
            // nothing.
            final class EventStateConsumer extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object data) {
                    int ordinal = ((Resource) data).status.ordinal();
                    List<PaintingTaskBrief> emptyList = null;
                    // 0: event loaded, 1: loading failed
                    if (ordinal == 0) {
                            // The event is looked up by id only after loading. A missing event
                            // finishes the activity without touching any view.
                            eventInfo = PuzzleEventInfo.Companion.getEvent(eventId);

                            if (eventInfo == null) {
                                finish();
                            } else {
                                // The source is read from the intent again here and logged only
                                // when the caller set it.
                                final String extraFrom = getIntent().getStringExtra("extra_from");
                                if (extraFrom != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eventKey", eventId);
                                    bundle.putString("from", extraFrom);
                                    EventLogger.logEvent(bundle, "PuzzleEvent_show");
                                }
                                PuzzleEventInfo puzzleEventInfo = eventInfo;
                                if (puzzleEventInfo != null) {
                                    puzzleEventInfo.recordShownGuideDialog();
                                    View containerView = PuzzleEventActivity.this.findViewById(R.id.cl_container);
                                    Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(R.id.cl_container)");
                                    // Each view is looked up and cast to its layout type. A
                                    // missing id fails the null check here, and a view of the
                                    // wrong type fails the cast.
                                    PuzzleEventActivity.this.clContainer = (ConstraintLayout) containerView;

                                    View bannerView = PuzzleEventActivity.this.findViewById(R.id.iv_banner);
                                    Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(R.id.iv_banner)");
                                    PuzzleEventActivity.this.ivBanner = (AppCompatImageView) bannerView;

                                    View titleView = PuzzleEventActivity.this.findViewById(R.id.iv_title);
                                    Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.iv_title)");
                                    PuzzleEventActivity.this.ivTitle = (AppCompatImageView) titleView;

                                    View descView = PuzzleEventActivity.this.findViewById(R.id.iv_description);
                                    Intrinsics.checkNotNullExpressionValue(descView, "findViewById(R.id.iv_description)");
                                    PuzzleEventActivity.this.ivDescription = (AppCompatImageView) descView;

                                    View tasksContainer = PuzzleEventActivity.this.findViewById(R.id.cl_tasks);
                                    Intrinsics.checkNotNullExpressionValue(tasksContainer, "findViewById(R.id.cl_tasks)");
                                    PuzzleEventActivity.this.clTasks = (ConstraintLayout) tasksContainer;

                                    View task1View = PuzzleEventActivity.this.findViewById(R.id.puzzle_event_task_1);
                                    Intrinsics.checkNotNullExpressionValue(task1View, "findViewById(R.id.puzzle_event_task_1)");
                                    PuzzleEventActivity.this.taskView1 = (PuzzleEventTaskView) task1View;

                                    View task2View = PuzzleEventActivity.this.findViewById(R.id.puzzle_event_task_2);
                                    Intrinsics.checkNotNullExpressionValue(task2View, "findViewById(R.id.puzzle_event_task_2)");
                                    PuzzleEventActivity.this.taskView2 = (PuzzleEventTaskView) task2View;

                                    View task3View = PuzzleEventActivity.this.findViewById(R.id.puzzle_event_task_3);
                                    Intrinsics.checkNotNullExpressionValue(task3View, "findViewById(R.id.puzzle_event_task_3)");
                                    PuzzleEventActivity.this.taskView3 = (PuzzleEventTaskView) task3View;

                                    View task4View = PuzzleEventActivity.this.findViewById(R.id.puzzle_event_task_4);
                                    Intrinsics.checkNotNullExpressionValue(task4View, "findViewById(R.id.puzzle_event_task_4)");
                                    PuzzleEventActivity.this.taskView4 = (PuzzleEventTaskView) task4View;

                                    View task5View = PuzzleEventActivity.this.findViewById(R.id.puzzle_event_task_5);
                                    Intrinsics.checkNotNullExpressionValue(task5View, "findViewById(R.id.puzzle_event_task_5)");
                                    PuzzleEventActivity.this.taskView5 = (PuzzleEventTaskView) task5View;

                                    View task6View = PuzzleEventActivity.this.findViewById(R.id.puzzle_event_task_6);
                                    Intrinsics.checkNotNullExpressionValue(task6View, "findViewById(R.id.puzzle_event_task_6)");
                                    PuzzleEventActivity.this.taskView6 = (PuzzleEventTaskView) task6View;

                                    View posterContainer = PuzzleEventActivity.this.findViewById(R.id.cl_poster);
                                    Intrinsics.checkNotNullExpressionValue(posterContainer, "findViewById(R.id.cl_poster)");
                                    PuzzleEventActivity.this.clPoster = (ConstraintLayout) posterContainer;

                                    View posterBorderView = PuzzleEventActivity.this.findViewById(R.id.iv_poster_border);
                                    Intrinsics.checkNotNullExpressionValue(posterBorderView, "findViewById(R.id.iv_poster_border)");
                                    PuzzleEventActivity.this.ivPosterBorder = (AppCompatImageView) posterBorderView;

                                    View lock1 = PuzzleEventActivity.this.findViewById(R.id.iv_lock_1);
                                    Intrinsics.checkNotNullExpressionValue(lock1, "findViewById(R.id.iv_lock_1)");
                                    PuzzleEventActivity.this.ivLock1 = (AppCompatImageView) lock1;

                                    View lock2 = PuzzleEventActivity.this.findViewById(R.id.iv_lock_2);
                                    Intrinsics.checkNotNullExpressionValue(lock2, "findViewById(R.id.iv_lock_2)");
                                    PuzzleEventActivity.this.ivLock2 = (AppCompatImageView) lock2;

                                    View lock3 = PuzzleEventActivity.this.findViewById(R.id.iv_lock_3);
                                    Intrinsics.checkNotNullExpressionValue(lock3, "findViewById(R.id.iv_lock_3)");
                                    PuzzleEventActivity.this.ivLock3 = (AppCompatImageView) lock3;

                                    View lock4 = PuzzleEventActivity.this.findViewById(R.id.iv_lock_4);
                                    Intrinsics.checkNotNullExpressionValue(lock4, "findViewById(R.id.iv_lock_4)");
                                    PuzzleEventActivity.this.ivLock4 = (AppCompatImageView) lock4;

                                    View lock5 = PuzzleEventActivity.this.findViewById(R.id.iv_lock_5);
                                    Intrinsics.checkNotNullExpressionValue(lock5, "findViewById(R.id.iv_lock_5)");
                                    PuzzleEventActivity.this.ivLock5 = (AppCompatImageView) lock5;

                                    View lock6 = PuzzleEventActivity.this.findViewById(R.id.iv_lock_6);
                                    Intrinsics.checkNotNullExpressionValue(lock6, "findViewById(R.id.iv_lock_6)");
                                    PuzzleEventActivity.this.ivLock6 = (AppCompatImageView) lock6;

                                    View puzzle1 = PuzzleEventActivity.this.findViewById(R.id.iv_puzzle_1);
                                    Intrinsics.checkNotNullExpressionValue(puzzle1, "findViewById(R.id.iv_puzzle_1)");
                                    PuzzleEventActivity.this.ivPuzzle1 = (AppCompatImageView) puzzle1;

                                    View puzzle2 = PuzzleEventActivity.this.findViewById(R.id.iv_puzzle_2);
                                    Intrinsics.checkNotNullExpressionValue(puzzle2, "findViewById(R.id.iv_puzzle_2)");
                                    PuzzleEventActivity.this.ivPuzzle2 = (AppCompatImageView) puzzle2;

                                    View puzzle3 = PuzzleEventActivity.this.findViewById(R.id.iv_puzzle_3);
                                    Intrinsics.checkNotNullExpressionValue(puzzle3, "findViewById(R.id.iv_puzzle_3)");
                                    PuzzleEventActivity.this.ivPuzzle3 = (AppCompatImageView) puzzle3;

                                    View puzzle4 = PuzzleEventActivity.this.findViewById(R.id.iv_puzzle_4);
                                    Intrinsics.checkNotNullExpressionValue(puzzle4, "findViewById(R.id.iv_puzzle_4)");
                                    PuzzleEventActivity.this.ivPuzzle4 = (AppCompatImageView) puzzle4;

                                    View puzzle5 = PuzzleEventActivity.this.findViewById(R.id.iv_puzzle_5);
                                    Intrinsics.checkNotNullExpressionValue(puzzle5, "findViewById(R.id.iv_puzzle_5)");
                                    PuzzleEventActivity.this.ivPuzzle5 = (AppCompatImageView) puzzle5;

                                    View puzzle6 = PuzzleEventActivity.this.findViewById(R.id.iv_puzzle_6);
                                    Intrinsics.checkNotNullExpressionValue(puzzle6, "findViewById(R.id.iv_puzzle_6)");
                                    PuzzleEventActivity.this.ivPuzzle6 = (AppCompatImageView) puzzle6;

                                    View postPreview = PuzzleEventActivity.this.findViewById(R.id.iv_post_preview);
                                    Intrinsics.checkNotNullExpressionValue(postPreview, "findViewById(R.id.iv_post_preview)");
                                    PuzzleEventActivity.this.ivPostPreview = (AppCompatImageView) postPreview;

                                    View colorButton = PuzzleEventActivity.this.findViewById(R.id.iv_button);
                                    Intrinsics.checkNotNullExpressionValue(colorButton, "findViewById(R.id.iv_button)");
                                    PuzzleEventActivity.this.ivColorButton = (AppCompatImageView) colorButton;

                                    View closeView = PuzzleEventActivity.this.findViewById(R.id.iv_close);
                                    Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.iv_close)");
                                    PuzzleEventActivity.this.ivClose = (AppCompatImageView) closeView;

                                    View loadingViewLocal = PuzzleEventActivity.this.findViewById(R.id.loading);
                                    Intrinsics.checkNotNullExpressionValue(loadingViewLocal, "findViewById(R.id.loading)");
                                    PuzzleEventActivity.this.loadingView = loadingViewLocal;

                                    // Each artwork URL is optional, and a null URL leaves that
                                    // view untouched.
                                    String bgUrl = puzzleEventInfo.getPuzzleBg();
                                    if (bgUrl != null) {
                                        ConstraintLayout containerBg = PuzzleEventActivity.this.clContainer;
                                        if (containerBg == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                                            throw null;
                                        }
                                        ImageLoader.loadBackground(containerBg, bgUrl);
                                    }

                                    String topBgUrl = puzzleEventInfo.getPuzzleTopBg();
                                    if (topBgUrl != null) {
                                        AppCompatImageView banner = PuzzleEventActivity.this.ivBanner;
                                        if (banner == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivBanner");
                                            throw null;
                                        }
                                        ImageLoader.load(banner, topBgUrl, null);
                                    }

                                    String imgTitleDateUrl = puzzleEventInfo.getPuzzleImgTitleDate();
                                    if (imgTitleDateUrl != null) {
                                        AppCompatImageView titleImage = PuzzleEventActivity.this.ivTitle;
                                        if (titleImage == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivTitle");
                                            throw null;
                                        }
                                        ImageLoader.load(titleImage, imgTitleDateUrl, null);
                                    }

                                    String imgDescUrl = puzzleEventInfo.getPuzzleImgDesc();
                                    if (imgDescUrl != null) {
                                        AppCompatImageView descImage = PuzzleEventActivity.this.ivDescription;
                                        if (descImage == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivDescription");
                                            throw null;
                                        }
                                        ImageLoader.load(descImage, imgDescUrl, null);
                                    }

                                    String bgAreaUrl = puzzleEventInfo.getPuzzleBgArea();
                                    if (bgAreaUrl != null) {
                                        ConstraintLayout posterLayout = PuzzleEventActivity.this.clPoster;
                                        if (posterLayout == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("clPoster");
                                            throw null;
                                        }
                                        ImageLoader.loadBackground(posterLayout, bgAreaUrl);
                                    }

                                    String posterBorderUrl = puzzleEventInfo.getPuzzleImgBorderOverall();
                                    if (posterBorderUrl != null) {
                                        AppCompatImageView posterBorder = PuzzleEventActivity.this.ivPosterBorder;
                                        if (posterBorder == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivPosterBorder");
                                            throw null;
                                        }
                                        ImageLoader.load(posterBorder, posterBorderUrl, null);
                                    }

                                    int index = 0;
                                    String maskUrl;
                                    String puzzleUrl;
                                    // Loads the lock mask and the unlocked piece artwork for each
                                    // poster index, with masks in the order Left1, Right1, Left2,
                                    // Right2, Left3, Right3. getLockView and getPuzzleView return
                                    // null outside 0 to 5, so an index without a view is skipped.
                                    while (index < 7) {
                                        maskUrl = null;
                                        switch (index) {
                                            case 0:
                                                maskUrl = puzzleEventInfo.getPuzzleMaskLeft1();
                                                break;
                                            case 1:
                                                maskUrl = puzzleEventInfo.getPuzzleMaskRight1();
                                                break;
                                            case 2:
                                                maskUrl = puzzleEventInfo.getPuzzleMaskLeft2();
                                                break;
                                            case 3:
                                                maskUrl = puzzleEventInfo.getPuzzleMaskRight2();
                                                break;
                                            case 4:
                                                maskUrl = puzzleEventInfo.getPuzzleMaskLeft3();
                                                break;
                                            case 5:
                                                maskUrl = puzzleEventInfo.getPuzzleMaskRight3();
                                        }

                                        if (maskUrl != null) {
                                            AppCompatImageView maskImage = PuzzleEventActivity.this.getLockView(index);
                                            if (maskImage != null) {
                                                ImageLoader.load(maskImage, maskUrl, null);
                                            }
                                        }

                                        puzzleUrl = null;
                                        switch (index) {
                                            case 0:
                                                puzzleUrl = puzzleEventInfo.getPuzzleUnlockLeft1();
                                                break;
                                            case 1:
                                                puzzleUrl = puzzleEventInfo.getPuzzleUnlockRight1();
                                                break;
                                            case 2:
                                                puzzleUrl = puzzleEventInfo.getPuzzleUnlockLeft2();
                                                break;
                                            case 3:
                                                puzzleUrl = puzzleEventInfo.getPuzzleUnlockRight2();
                                                break;
                                            case 4:
                                                puzzleUrl = puzzleEventInfo.getPuzzleUnlockLeft3();
                                                break;
                                        }

                                        if (puzzleUrl != null) {
                                            AppCompatImageView puzzleImage = PuzzleEventActivity.this.getPuzzleView(index);
                                            if (puzzleImage != null) {
                                                ImageLoader.load(puzzleImage, puzzleUrl, null);
                                            }
                                        }

                                        ++index;
                                    }

                                    PuzzleEventInfo puzzleEventInfoLocal = PuzzleEventActivity.this.eventInfo;
                                    // bindTasks runs only after every view field is set, because
                                    // it writes to the task views, the poster and the color
                                    // button.
                                    bindTasks(puzzleEventInfoLocal != null ? puzzleEventInfoLocal.getResList() : null);
                                    AppCompatImageView closeImage = PuzzleEventActivity.this.ivClose;
                                    if (closeImage == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                                        throw null;
                                    }
                                    // The close button, color button and poster preview each get
                                    // their own listener bound to this activity.
                                    closeImage.setOnClickListener(new CloseClickListener(PuzzleEventActivity.this, 12));

                                    AppCompatImageView colorButtonLocal = PuzzleEventActivity.this.ivColorButton;
                                    if (colorButtonLocal == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivColorButton");
                                        throw null;
                                    }
                                    colorButtonLocal.setOnClickListener(new ClickDispatcher(PuzzleEventActivity.this, 16));

                                    AppCompatImageView postPreviewLocal = PuzzleEventActivity.this.ivPostPreview;
                                    if (postPreviewLocal == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                                        throw null;
                                    }
                                    postPreviewLocal.setOnClickListener(new PreviewClickListener(PuzzleEventActivity.this, 16));

                                    // PuzzleDetailViewModel and PuzzleViewModel are
                                    // activity-scoped. The processing-id stream feeds
                                    // PosterUpdateCallback and the unlock-info stream feeds
                                    // ProcessingUpdateCallback. Both are observed with this
                                    // activity as owner, so LiveData drops them when it is
                                    // destroyed.
                                    PuzzleDetailViewModel puzzleDetailViewModel = (new ViewModelProvider(PuzzleEventActivity.this)).get(PuzzleDetailViewModel.class);
                                    LiveData liveData = puzzleDetailViewModel.getProcessingIds();

                                    PosterUpdateCallback posterUpdateCallback = new PosterUpdateCallback(PuzzleEventActivity.this);
                                    ObserverAdapter posterUpdateObserver = new ObserverAdapter(posterUpdateCallback);
                                    liveData.observe(PuzzleEventActivity.this, posterUpdateObserver);

                                    PuzzleViewModel puzzleViewModelLocal = (new ViewModelProvider(PuzzleEventActivity.this)).get(PuzzleViewModel.class);
                                    PuzzleEventActivity.this.puzzleViewModel = puzzleViewModelLocal;
                                    LiveData liveDataLocal = puzzleViewModelLocal.getUnlockTaskInfoLiveData();

                                    ProcessingUpdateCallback processingUpdateCallback = new ProcessingUpdateCallback(PuzzleEventActivity.this);
                                    ObserverAdapter processingUpdateObserver = new ObserverAdapter(processingUpdateCallback);
                                    liveDataLocal.observe(PuzzleEventActivity.this, processingUpdateObserver);
                                }

                                final PuzzleEventInfo currentEventInfo = PuzzleEventActivity.this.eventInfo;
                                PuzzleEventActivity.this.bindTasks(currentEventInfo != null ? currentEventInfo.getResList() : emptyList);
                            }
                    } else if (ordinal == 1) {
                                // On a failed load, a toast is shown, this event's entry is
                                // removed from PaintingTaskManager's cache, and the activity
                                // finishes.
                                ToastHelper.Companion.makeText(PuzzleEventActivity.this, R.string.toast_message_failed_to_fetch_picture, 1).show();
                                if (eventListViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                                    throw null;
                                }
                                final String key = eventId;

                                PaintingTaskManager.puzzleEventCaches.remove(key);
                                PuzzleEventActivity.this.finish();
                    }
                    return Unit.INSTANCE;
                }

                public EventStateConsumer() {
                    super(1);
                }
            }
            // The observer is registered with this activity as lifecycle owner, so emissions stop
            // once it is destroyed.
            EventStateConsumer consumer = new EventStateConsumer();
            final ObserverAdapter adapter = new ObserverAdapter(consumer);
            currentTaskListLiveData.observe(this, adapter);

        } else {
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ad loader when the activity is destroyed.
        this.adLoader.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isResumed is cleared while paused and set again in onResume, so the loader's flag tracks
        // whether the screen is in the foreground.
        this.adLoader.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adLoader.isResumed = true;
        // Redraws the poster and the button on every resume, so state changed while paused shows
        // up. Before the first loaded emission, both return early because eventInfo is still null.
        this.refreshPostView();
        this.updateColorButton();
    }

    /**
     * Launch wrapper: logs the call, ignores a null intent, reports the intent to the ad-click
     * detector under "bolts", and then starts it on the given context.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch is reported to the touch detector before normal dispatch, and the superclass
        // result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }
}
