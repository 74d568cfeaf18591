/*
 * Shows a dialog for a limited-time racing event made of six painting tasks, with a lock and
 * puzzle icon per slot, the event's date range, a poster preview and a color button. onCreate
 * starts loading an unlock ad and logs the opening. onViewCreated binds the views, fills in the
 * dates, sets the click listeners and observes view models for paged tasks, for the ids of tasks
 * being processed and for unlock records. onResume redraws the locks, the poster and the button
 * from the shared event progress and the subscription state. A tap on a task or the poster goes
 * through handleTaskClick, which opens a detail dialog, loads an unlock ad or hands off to
 * startTaskActivity.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.ListAssigner;
import com.ixvonix.lib.PageDataObserver;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PreviewLoadRunnable;
import com.ixvonix.lib.ProcessingPreviewRunnable;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.SharedDataHandler;
import kotlin.text.StringsKt;
import com.ixvonix.lib.TaskUnlockAdCallback;
import com.ixvonix.lib.TaskViewModelFactory;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment holding the event screen; the view fields below stay null until onViewCreated
 * binds them, and every accessor throws UninitializedPropertyAccessException if it is used
 * earlier.
 */
public final class FuriousRacingEventFragment extends BaseDialogFragment {

    /**
     * Log tag for the messages written when a tapped task is still being processed.
     */
    public static final String TAG = FuriousRacingEventFragment.class.getSimpleName();

    /**
     * Ids of tasks currently marked as processing. A tap on any of them is only logged: it neither
     * opens the detail dialog nor starts painting. The set ignores duplicates and keeps insertion
     * order.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    public AppCompatTextView dateText;

    public FuriousRacingTaskView taskView1;
    public FuriousRacingTaskView taskView2;
    public FuriousRacingTaskView taskView3;
    public FuriousRacingTaskView taskView4;
    public FuriousRacingTaskView taskView5;
    public FuriousRacingTaskView taskView6;

    public AppCompatImageView lockIcon1;
    public AppCompatImageView lockIcon2;
    public AppCompatImageView lockIcon3;
    public AppCompatImageView lockIcon4;
    public AppCompatImageView lockIcon5;
    public AppCompatImageView lockIcon6;

    public AppCompatImageView puzzleIcon1;
    public AppCompatImageView puzzleIcon2;
    public AppCompatImageView puzzleIcon3;
    public AppCompatImageView puzzleIcon4;
    public AppCompatImageView puzzleIcon5;
    public AppCompatImageView puzzleIcon6;

    public AppCompatImageView postPreview;
    public AppCompatTextView colorButtonText;
    public LottieAnimationView colorButtonAnimation;
    public AppCompatImageView closeButton;

    public PuzzleViewModel sharedViewModel;
    public BillingViewModel billingViewModel;
    /**
     * Task that the poster and the color button act on. When it is null, a poster tap does nothing
     * and refreshTaskViews stops after drawing the locks.
     */
    @Nullable
    public PaintingTaskBrief selectedBrief;
    public View loadingView;

    /**
     * Unlock records that handleTaskClick compares by task id. A task whose id appears here skips
     * the ad gate.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList<>();

    /**
     * Unlock ad loader. onCreate loads it with no callback, handleTaskClick loads it again with a
     * TaskUnlockAdCallback for a locked task, and onDestroyView releases it.
     */
    @NotNull
    public final AdLoader adHelper = AdSpaceRegistry.getUnlockSpace();

    @NotNull
    public final HeaderClickListener callback = new HeaderClickListener(this, 4);

    /**
     * Maps slot index 0 to 5 onto the six lock icon fields, so index 0 gives lockIcon1 and index 5
     * gives lockIcon6. Any other index returns null, and callers check for null. A slot asked for
     * before onViewCreated throws, with the view's id-style name in the message.
     */
    public final AppCompatImageView getLockIcon(int index) {
        if (index == 0) {
            AppCompatImageView appCompatImageView = this.lockIcon1;
            if (appCompatImageView != null) {
                return appCompatImageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock1");
            throw null;
        } else if (index == 1) {
            AppCompatImageView appCompatImageView2 = this.lockIcon2;
            if (appCompatImageView2 != null) {
                return appCompatImageView2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock2");
            throw null;
        } else if (index == 2) {
            AppCompatImageView appCompatImageView3 = this.lockIcon3;
            if (appCompatImageView3 != null) {
                return appCompatImageView3;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock3");
            throw null;
        } else if (index == 3) {
            AppCompatImageView appCompatImageView4 = this.lockIcon4;
            if (appCompatImageView4 != null) {
                return appCompatImageView4;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock4");
            throw null;
        } else if (index == 4) {
            AppCompatImageView appCompatImageView5 = this.lockIcon5;
            if (appCompatImageView5 != null) {
                return appCompatImageView5;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock5");
            throw null;
        } else if (index != 5) {
            return null;
        } else {
            AppCompatImageView appCompatImageView6 = this.lockIcon6;
            if (appCompatImageView6 != null) {
                return appCompatImageView6;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivLock6");
            throw null;
        }
    }

    /**
     * Uses the same slot mapping as getLockIcon, here for the puzzle icons that take a lock's
     * place once its slot is unlocked. An index outside 0 to 5 returns null.
     */
    public final AppCompatImageView getPuzzleIcon(int index) {
        if (index == 0) {
            AppCompatImageView appCompatImageView = this.puzzleIcon1;
            if (appCompatImageView != null) {
                return appCompatImageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle1");
            throw null;
        } else if (index == 1) {
            AppCompatImageView appCompatImageView2 = this.puzzleIcon2;
            if (appCompatImageView2 != null) {
                return appCompatImageView2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle2");
            throw null;
        } else if (index == 2) {
            AppCompatImageView appCompatImageView3 = this.puzzleIcon3;
            if (appCompatImageView3 != null) {
                return appCompatImageView3;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle3");
            throw null;
        } else if (index == 3) {
            AppCompatImageView appCompatImageView4 = this.puzzleIcon4;
            if (appCompatImageView4 != null) {
                return appCompatImageView4;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle4");
            throw null;
        } else if (index == 4) {
            AppCompatImageView appCompatImageView5 = this.puzzleIcon5;
            if (appCompatImageView5 != null) {
                return appCompatImageView5;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle5");
            throw null;
        } else if (index != 5) {
            return null;
        } else {
            AppCompatImageView appCompatImageView6 = this.puzzleIcon6;
            if (appCompatImageView6 != null) {
                return appCompatImageView6;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPuzzle6");
            throw null;
        }
    }

    /**
     * Final step before painting. It returns silently when the fragment is detached from its
     * activity, and it refuses a task still being processed so a task in progress can't be opened
     * twice.
     */
    public final void startTaskActivity(PaintingTaskBrief brief) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String id2 = brief.getId();
        if (this.processingTaskIds.contains(id2)) {
            LogUtil.publishConcatenated("Task ", id2, " is in processing.", TAG);
            return;
        }
        // When the feature flag is on, the login flow starts with the task id and the
        // "furious_racing" source label, and the painting screen is not opened.
        if (FeatureFlags.isEnabled()) {
            LoginHelper.startLogin(activity, id2, "furious_racing");
            return;
        }
        String activityTag = PaintingTaskActivity.TAG;
        // The painting intent carries the full brief and the same source label, and it is launched
        // through startActivityWithSafety rather than directly.
        startActivityWithSafety(activity, PaintingTaskActivity.Companion.createIntent(activity, brief, "furious_racing"));
    }

    /**
     * Hides the loading overlay with View.GONE (8). handleTaskClick shows this overlay while an
     * unlock ad loads.
     */
    public final void hideLoading() {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    /**
     * Poster tap. It does nothing when no task is selected. Otherwise it runs the selected task
     * through handleTaskClick, so the same detail, lock and ad rules apply, and then logs the
     * click with button=color.
     */
    public final void onGiftPosterClick() {
        PaintingTaskBrief selectBrief = this.selectedBrief;
        if (selectBrief != null) {
            handleTaskClick(selectBrief);
            Bundle bundle = BundleFactory.bundleOf("button", "color");
            EventLogger.logEvent(bundle, "RacingEvent_GiftPoster_onClick");
        }
    }

    /**
     * Decides what a tap on a task does. A finished task opens its detail dialog. An unfinished
     * task either opens directly or, under the unlock gate, waits for an ad. It returns early when
     * the fragment is not attached to an activity.
     */
    public final void handleTaskClick(PaintingTaskBrief brief) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (brief.getExecuteStatus() == ExecuteStatus.Done) {
            // The detail dialog is shown only while the fragment is added, because
            // getChildFragmentManager needs an attached fragment. It is non-cancelable and is
            // skipped for a task that is still processing.
            if (isAdded()) {
                String id2 = brief.getId();
                if (this.processingTaskIds.contains(id2)) {
                    LogUtil.publishConcatenated("Task ", id2, " is in processing.", TAG);
                } else {
                    String dialogTag = TaskDetailDialog.TAG;
                    TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance(id2, brief, 2);
                    dialog.setCancelable(false);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    dialog.show(childFragmentManager, "task_detail_dialog");
                }
            }
        } else {
            // With this flag off, every unfinished task goes straight to startTaskActivity with no
            // unlock check at all.
            if (DebugConfig.enabled) {
                List<UnlockTaskInfo> list = this.unlockTasks;
                boolean unlocked = false;
                // Scans unlockTasks for a matching task id, and the first match ends the search.
                // An empty list leaves the task treated as locked.
                for (UnlockTaskInfo it : list) {
                    if (Intrinsics.areEqual(it.taskId, brief.getId())) {
                        unlocked = true;
                        break;
                    }
                }
                // An already unlocked task and the task with this fixed id both skip the gate and
                // reach startTaskActivity at the bottom. All other tasks go through the event info
                // checks below.
                if (!unlocked && !Intrinsics.areEqual(brief.getId(), "4GAiqBUUQQ")) {
                    FuriousRacingEventInfo.Companion companion = FuriousRacingEventInfo.Companion;
                    // The gate applies only when the event info reports it and the user has no
                    // subscription. Example: gate on and not subscribed leads to the ad path; gate
                    // on and subscribed, or gate off, leads to recordUnlockFirstPic and then
                    // painting.
                    if (companion.getFuriousRacingEventInfo().getUnlockFirstPic()) {
                        // This null check only guards against use before onViewCreated. The
                        // subscription test itself is a static call made with the activity.
                        if (this.billingViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                            throw null;
                        }
                        if (!BillingViewModel.isSubscribed(activity)) {
                            FragmentActivity parentActivity = getActivity();
                            if (parentActivity == null) {
                                return;
                            }
                            View view = this.loadingView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                throw null;
                            }
                            // The overlay becomes visible (0) before the ad loads. The callback
                            // receives the fragment, the activity and the brief so it can carry on
                            // after the ad, and this method returns without opening anything.
                            view.setVisibility(0);
                            this.adHelper.load(parentActivity, new TaskUnlockAdCallback(this, parentActivity, brief));
                            return;
                        }
                    }
                    // The event info records the unlock before the painting screen opens, so later
                    // taps read the updated state.
                    companion.getFuriousRacingEventInfo().recordUnlockFirstPic();
                    startTaskActivity(brief);
                    return;
                }
            }
            startTaskActivity(brief);
        }
    }

    /**
     * Clears the poster image at once so the previous task's picture isn't left showing. It then
     * queues the load on the view's message queue, but only while the hosting activity is still
     * alive; otherwise the poster stays empty.
     */
    public final void showPreview(int taskType, String preview) {
        AppCompatImageView appCompatImageView = this.postPreview;
        if (appCompatImageView != null) {
            appCompatImageView.setImageResource(0);
            if (ContextUtils.isActivityAlive(appCompatImageView.getContext())) {
                appCompatImageView.post(new PreviewLoadRunnable(appCompatImageView, taskType, preview, 1));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
        throw null;
    }

    /**
     * Enables the color button when every event task is finished and the selected task is not
     * Done, or else when the user is subscribed. Example: all finished with the selected task
     * Processing gives enabled; all finished with it Done falls back to the subscription. A null
     * selection counts as not Done.
     */
    public final void updateColorButton() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean enabled = false;
        if (FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().isFinishedAllTasks()) {
            PaintingTaskBrief brief = this.selectedBrief;
            if ((brief != null ? brief.getExecuteStatus() : null) != ExecuteStatus.Done) {
                enabled = true;
            }
        }
        if (!enabled) {
            if (this.billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            enabled = BillingViewModel.isSubscribed(activity);
        }
        AppCompatTextView appCompatTextView = this.colorButtonText;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvColorButton");
            throw null;
        }
        appCompatTextView.setEnabled(enabled);
        // When enabled, any static image is cleared, the bundled Lottie JSON asset is loaded and
        // played. When disabled, the animation is stopped and a static disabled drawable is shown
        // instead, so the two states never overlap.
        if (enabled) {
            LottieAnimationView lottieAnimationView = this.colorButtonAnimation;
            if (lottieAnimationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lottieColorButton");
                throw null;
            }
            lottieAnimationView.setImageResource(0);
            LottieAnimationView lottieAnimationView2 = this.colorButtonAnimation;
            if (lottieAnimationView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lottieColorButton");
                throw null;
            }
            lottieAnimationView2.setAnimation("furious_racing_event_button_animation.json");
            LottieAnimationView lottieAnimationView3 = this.colorButtonAnimation;
            if (lottieAnimationView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lottieColorButton");
                throw null;
            }
            lottieAnimationView3.playAnimation();
        } else {
            LottieAnimationView lottieAnimationView4 = this.colorButtonAnimation;
            if (lottieAnimationView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lottieColorButton");
                throw null;
            }
            lottieAnimationView4.cancelAnimation();
            LottieAnimationView lottieAnimationView5 = this.colorButtonAnimation;
            if (lottieAnimationView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lottieColorButton");
                throw null;
            }
            lottieAnimationView5.setImageResource(R.drawable.bg_furious_racing_event_button_animation_disable);
        }
    }

    /**
     * Redraws the six slots and the poster from the event progress. It runs on every resume and
     * returns early when the fragment is detached.
     */
    public final void refreshTaskViews() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (this.billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
        // Unlocked slot count: all 6 for a subscriber, otherwise the number of finished task ids.
        // Example: 2 finished tasks unlock slots 0 and 1 and keep slots 2 to 5 locked. A count
        // above 6 still unlocks just the six slots.
        int unlockedCount = BillingViewModel.isSubscribed(activity) ? 6
                : FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().getFinishedTaskIdSet().size();
        for (int slot = 0; slot < 6; slot++) {
            if (slot < unlockedCount) {
                AppCompatImageView lockIcon = getLockIcon(slot);
                if (lockIcon != null) {
                    // INVISIBLE (4) keeps the lock's layout space while the puzzle piece shows
                    // (0). A locked slot does the reverse and removes the puzzle piece with GONE
                    // (8).
                    lockIcon.setVisibility(4);
                }
                AppCompatImageView puzzleIcon = getPuzzleIcon(slot);
                if (puzzleIcon != null) {
                    puzzleIcon.setVisibility(0);
                }
            } else {
                AppCompatImageView lockIcon2 = getLockIcon(slot);
                if (lockIcon2 != null) {
                    lockIcon2.setVisibility(0);
                }
                AppCompatImageView puzzleIcon2 = getPuzzleIcon(slot);
                if (puzzleIcon2 != null) {
                    puzzleIcon2.setVisibility(8);
                }
            }
        }
        PaintingTaskBrief brief = this.selectedBrief;
        if (brief == null) {
            return;
        }
        // The poster is made visible and filled only once every event task is finished. Before
        // that it keeps the visibility and image it already had.
        if (FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().isFinishedAllTasks()) {
            AppCompatImageView appCompatImageView = this.postPreview;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                throw null;
            }
            appCompatImageView.setVisibility(0);
            ExecuteStatus executeStatus = brief.getExecuteStatus();
            switch (executeStatus) {
                case None: {
                    // For an untouched task, the regular preview is asked for with both flags
                    // false.
                    showPreview(brief.getTaskType(), brief.getPreview(false, false));
                    break;
                }
                case Processing: {
                    // A processing task uses its locally saved preview file when one exists on
                    // disk. A loader is posted with the processing flag and skipped if the
                    // activity is no longer alive. Without the file, it falls back to the regular
                    // preview.
                    String previewPath = PaintingTask.Companion.getPreviewPath(activity, brief.getId());
                    if (FileUtils.exists(previewPath)) {
                        boolean processing = brief.getExecuteStatus() == ExecuteStatus.Processing;
                        int taskType = brief.getTaskType();
                        AppCompatImageView appCompatImageView2 = this.postPreview;
                        if (appCompatImageView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                            throw null;
                        }
                        appCompatImageView2.setImageResource(0);
                        if (!ContextUtils.isActivityAlive(appCompatImageView2.getContext())) {
                            break;
                        }
                        appCompatImageView2.post(new ProcessingPreviewRunnable(appCompatImageView2, taskType, previewPath, processing));
                        break;
                    }
                    showPreview(brief.getTaskType(), brief.getPreview(false, false));
                    break;
                }
                case Done: {
                    // A finished task shows its finished preview, or the regular preview when the
                    // brief has none.
                    String previewFinish = brief.getPreviewFinish();
                    showPreview(brief.getTaskType(), previewFinish == null ? brief.getPreview(false, false) : previewFinish);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Style 1 is DialogFragment.STYLE_NO_TITLE, used with a transparent theme. An unlock ad starts
     * loading early with no callback. The show event is logged only when the caller passed a
     * source in "extra_from".
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.TransparentTheme);
        applyDialogStyle();
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            this.adHelper.load(parentActivity, null);
        }
        Bundle args = getArguments();
        if (args != null) {
            String from = args.getString("extra_from");
            if (from != null) {
                Bundle bundle = BundleFactory.bundleOf("from", from);
                EventLogger.logEvent(bundle, "RacingEvent_show");
            }
        }
    }

    /**
     * Inflates without attaching to the container, because the dialog's window hosts the view.
     */
    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_furious_racing_event, container, false);
    }

    /**
     * Releases the ad loader together with the view. A loader still running then has no screen to
     * report back to.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.adHelper.release();
    }

    /**
     * Marks the ad loader as not resumed while the fragment is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.adHelper.isResumed = false;
    }

    /**
     * Redraws the locks, the poster and the button before flagging the ad loader as resumed.
     * Progress, the selected task and the subscription can all change while another screen covers
     * this one.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshTaskViews();
        updateColorButton();
        this.adHelper.isResumed = true;
    }

    /**
     * Binds every view, fills in the date text, wires the three click listeners and starts
     * observing the event's view models. The order matters: each bound field is read in the nested
     * checks below, and the observers need the attached activity.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Fragment-scoped billing view model. The null checks in the other methods throw until
        // this line has run.
        this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        View findViewById = view.findViewById(R.id.tv_date);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_date)");
        this.dateText = (AppCompatTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_puzzle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_puzzle)");
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.furious_racing_task_1);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.furious_racing_task_1)");
        this.taskView1 = (FuriousRacingTaskView) findViewById3;
        View findViewById4 = view.findViewById(R.id.furious_racing_task_2);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.furious_racing_task_2)");
        this.taskView2 = (FuriousRacingTaskView) findViewById4;
        View findViewById5 = view.findViewById(R.id.furious_racing_task_3);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.furious_racing_task_3)");
        this.taskView3 = (FuriousRacingTaskView) findViewById5;
        View findViewById6 = view.findViewById(R.id.furious_racing_task_4);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.furious_racing_task_4)");
        this.taskView4 = (FuriousRacingTaskView) findViewById6;
        View findViewById7 = view.findViewById(R.id.furious_racing_task_5);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.furious_racing_task_5)");
        this.taskView5 = (FuriousRacingTaskView) findViewById7;
        View findViewById8 = view.findViewById(R.id.furious_racing_task_6);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.furious_racing_task_6)");
        this.taskView6 = (FuriousRacingTaskView) findViewById8;
        View findViewById9 = view.findViewById(R.id.iv_lock_1);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.iv_lock_1)");
        this.lockIcon1 = (AppCompatImageView) findViewById9;
        View findViewById10 = view.findViewById(R.id.iv_lock_2);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.iv_lock_2)");
        this.lockIcon2 = (AppCompatImageView) findViewById10;
        View findViewById11 = view.findViewById(R.id.iv_lock_3);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.iv_lock_3)");
        this.lockIcon3 = (AppCompatImageView) findViewById11;
        View findViewById12 = view.findViewById(R.id.iv_lock_4);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.iv_lock_4)");
        this.lockIcon4 = (AppCompatImageView) findViewById12;
        View findViewById13 = view.findViewById(R.id.iv_lock_5);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.iv_lock_5)");
        this.lockIcon5 = (AppCompatImageView) findViewById13;
        View findViewById14 = view.findViewById(R.id.iv_lock_6);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.iv_lock_6)");
        this.lockIcon6 = (AppCompatImageView) findViewById14;
        View findViewById15 = view.findViewById(R.id.iv_puzzle_1);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.iv_puzzle_1)");
        this.puzzleIcon1 = (AppCompatImageView) findViewById15;
        View findViewById16 = view.findViewById(R.id.iv_puzzle_2);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.iv_puzzle_2)");
        this.puzzleIcon2 = (AppCompatImageView) findViewById16;
        View findViewById17 = view.findViewById(R.id.iv_puzzle_3);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.iv_puzzle_3)");
        this.puzzleIcon3 = (AppCompatImageView) findViewById17;
        View findViewById18 = view.findViewById(R.id.iv_puzzle_4);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById(R.id.iv_puzzle_4)");
        this.puzzleIcon4 = (AppCompatImageView) findViewById18;
        View findViewById19 = view.findViewById(R.id.iv_puzzle_5);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "view.findViewById(R.id.iv_puzzle_5)");
        this.puzzleIcon5 = (AppCompatImageView) findViewById19;
        View findViewById20 = view.findViewById(R.id.iv_puzzle_6);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "view.findViewById(R.id.iv_puzzle_6)");
        this.puzzleIcon6 = (AppCompatImageView) findViewById20;
        View findViewById21 = view.findViewById(R.id.iv_post_preview);
        Intrinsics.checkNotNullExpressionValue(findViewById21, "view.findViewById(R.id.iv_post_preview)");
        this.postPreview = (AppCompatImageView) findViewById21;
        View findViewById22 = view.findViewById(R.id.tv_color_button);
        Intrinsics.checkNotNullExpressionValue(findViewById22, "view.findViewById(R.id.tv_color_button)");
        this.colorButtonText = (AppCompatTextView) findViewById22;
        View findViewById23 = view.findViewById(R.id.lottie_color_button);
        Intrinsics.checkNotNullExpressionValue(findViewById23, "view.findViewById(R.id.lottie_color_button)");
        this.colorButtonAnimation = (LottieAnimationView) findViewById23;
        View findViewById24 = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById24, "view.findViewById(R.id.iv_close)");
        this.closeButton = (AppCompatImageView) findViewById24;
        View findViewById25 = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(findViewById25, "view.findViewById(R.id.loading)");
        this.loadingView = findViewById25;
        // Missing arguments or missing keys fall back to fixed default start and end strings.
        Bundle args = getArguments();
        String startDate;
        if (args == null || (startDate = args.getString("extra_start_date")) == null) {
            startDate = "2023/6/15";
        }
        Bundle args2 = getArguments();
        String endDate;
        if (args2 == null || (endDate = args2.getString("extra_end_date")) == null) {
            endDate = "2023/6/22";
        }
        // Dates are "year/month/day"; only month and day are shown.
        Iterable startParts = StringsKt.split(startDate, new String[]{"/"}, false, 0);
        // Parses each slash-separated part as an int. A non-numeric part throws
        // NumberFormatException, and fewer than three parts make the get(2) calls throw
        // IndexOutOfBoundsException.
        ArrayList startNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(startParts, 10));
        for (String part : (Iterable<String>) startParts) {
            startNumbers.add(Integer.valueOf(Integer.parseInt(part)));
        }
        int longValue = ((Number) startNumbers.get(1)).intValue();
        int intValue = ((Number) startNumbers.get(2)).intValue();
        Iterable endParts = StringsKt.split(endDate, new String[]{"/"}, false, 0);
        ArrayList endNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(endParts, 10));
        for (String part : (Iterable<String>) endParts) {
            endNumbers.add(Integer.valueOf(Integer.parseInt(part)));
        }
        int intValue2 = ((Number) endNumbers.get(1)).intValue();
        int intValue3 = ((Number) endNumbers.get(2)).intValue();
        AppCompatTextView appCompatTextView = this.dateText;
        if (appCompatTextView != null) {
            // The format arguments go in this order: start index 1, start index 2, end index 1,
            // end index 2.
            appCompatTextView.setText(getString(R.string.easter_date, Integer.valueOf(longValue), Integer.valueOf(intValue), Integer.valueOf(intValue2), Integer.valueOf(intValue3)));
            AppCompatImageView appCompatImageView2 = this.closeButton;
            if (appCompatImageView2 != null) {
                // The close button, color button and poster each get a listener built with this
                // fragment and a fixed integer that is passed to the listener's constructor.
                appCompatImageView2.setOnClickListener(new GreetingCardClickListener(this, 25));
                AppCompatTextView appCompatTextView2 = this.colorButtonText;
                if (appCompatTextView2 != null) {
                    appCompatTextView2.setOnClickListener(new CloseClickListener(this, 27));
                    AppCompatImageView appCompatImageView3 = this.postPreview;
                    if (appCompatImageView3 != null) {
                        appCompatImageView3.setOnClickListener(new ClickDispatcher(this, 29));
                        FragmentActivity parentActivity = getActivity();
                        // Observers are set up only while an activity is attached. Without one,
                        // the screen shows dates and listeners but receives no task data.
                        if (parentActivity != null) {
                            Application application = parentActivity.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
                            // Paged event tasks come from a fragment-scoped view model built by a
                            // factory keyed with a fixed id string. PageDataObserver receives both
                            // this fragment and the activity.
                            TaskViewModelFactory factory = new TaskViewModelFactory(application, "4BDahcVw_g");
                            new ViewModelProvider(this, factory).get(EasterViewModel.class).getPagedTasks().observe(this, new PageDataObserver(2, this, parentActivity));
                            // Processing ids and unlock records come from activity-scoped view
                            // models, so they are shared with the host activity and its other
                            // fragments. Both are observed with this fragment as the lifecycle
                            // owner.
                            LiveData sharedData = new ViewModelProvider(parentActivity).get(PuzzleDetailViewModel.class).getProcessingIds();
                            SharedDataHandler sharedDataHandler = new SharedDataHandler(this);
                            sharedData.observe(this, new FunctionObserver(sharedDataHandler));
                            // The activity-scoped PuzzleViewModel is also kept in sharedViewModel
                            // when its unlock records are first read.
                            LiveData puzzleData = (this.sharedViewModel = new ViewModelProvider(parentActivity).get(PuzzleViewModel.class)).getUnlockTaskInfoLiveData();
                            ListAssigner puzzleDataHandler = new ListAssigner(this);
                            puzzleData.observe(this, new FunctionObserver(puzzleDataHandler));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivPostPreview");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorButton");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvDate");
            throw null;
        }
    }

    // Reports the intent to SafeDK brand safety before launching it.
    public static void startActivityWithSafety(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // launched.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to detectAdClick with the label "bolts" before the normal
        // startActivity.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Builds a non-cancelable event dialog. Its arguments carry the event's start and end strings
     * and the source label, which onCreate and onViewCreated read later.
     */
    public static final class Factory {
        @NotNull
        public static FuriousRacingEventFragment newInstance(@NotNull EventItem event, @NotNull String from) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(from, "from");
            FuriousRacingEventFragment furiousRacingEventFragment = new FuriousRacingEventFragment();
            furiousRacingEventFragment.setCancelable(false);
            Bundle args = new Bundle();
            // A null date from the event is stored as null here and replaced by the default in
            // onViewCreated.
            args.putString("extra_start_date", event.getStartDate());
            args.putString("extra_end_date", event.getEndDate());
            args.putString("extra_from", from);
            furiousRacingEventFragment.setArguments(args);
            return furiousRacingEventFragment;
        }
    }
}
