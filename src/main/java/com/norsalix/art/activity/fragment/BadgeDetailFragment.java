/*
 * Shows one badge quest as a full-screen dialog: its list of painting tasks, reward buttons and
 * badge header, with each tapped task routed to painting, to a rewarded ad or to a notice. The
 * badge id comes from the fragment arguments written by Factory, and onViewCreated uses it to bind
 * views, build the adapter and attach LiveData observers from fragment-scoped and activity-scoped
 * view models. Taps on list items reach TaskClickListener, which reads the badge, unlockedTasks,
 * processingTaskIds and the ad ticket model to pick a branch. The shared rewardedAd loader is
 * loaded in onViewCreated, flagged resumed or paused with the fragment, and released in
 * onDestroyView.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.AdsFlags;
import com.ixvonix.lib.BadgeNotificationCallback;
import com.ixvonix.lib.BadgeInfoViewModel;
import com.ixvonix.lib.BadgeInfoViewModelFactory;
import com.ixvonix.lib.BadgeViewModel;
import com.ixvonix.lib.BadgeViewModelFactory;
import com.ixvonix.lib.BadgeQuestDetailAdapter;
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.BackKeyDismissListener2;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.BadgeQuest;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.FragmentListUpdater;
import com.ixvonix.lib.PuzzleViewModel;
import kotlin.text.StringsKt;
import com.ixvonix.lib.TickRunnable;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeDetailFragment extends BaseDialogFragment {
    public static final String TAG = BadgeDetailFragment.class.getSimpleName();

    /**
     * Assigned in onViewCreated and also used there through its PaintingTaskListAdapter type to
     * build the layout manager and item spacing.
     */
    public BadgeQuestDetailAdapter adapter;
    public RecyclerView rvList;
    /**
     * Fragment-scoped model set in onViewCreated; trackTaskClick reads its application, so task
     * taps must not arrive before onViewCreated has run with an activity.
     */
    public BadgeViewModel badgeListModel;
    @Nullable
    public BadgeInfo badge;
    public AppCompatTextView tvCollectMoreButton;
    public View loading;
    @Nullable
    public View viewUnlockAllView;
    @Nullable
    public AppCompatImageView ivBadge;
    @Nullable
    public AppCompatImageView ivClose;
    @Nullable
    public AppCompatTextView tvBadgeName;
    @Nullable
    public AppCompatTextView tvBadgeDate;
    @Nullable
    public AppCompatTextView tvTitle;
    @Nullable
    public AppCompatTextView tvMyBadge;
    @Nullable
    public DismissListener dismissListener;
    public BadgeInfoViewModel badgeInfoModel;
    public PuzzleViewModel unlockPicVM;
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    public DiamondViewModel diamondViewModel;
    public AdTicketViewModel adTicketViewModel;
    @NotNull
    public List<UnlockTaskInfo> unlockedTasks = new ArrayList<>();
    @NotNull
    public AdLoader rewardedAd = AdSpaceRegistry.getUnlockPicSpace();
    @NotNull
    public final TaskClickListener taskClickListener = new TaskClickListener();

    /**
     * Receives item actions from the adapter; only onTagClick and onItemLongPress do anything, and
     * every other callback is left empty on purpose for this screen.
     */
    public final class TaskClickListener implements PaintingTaskListAdapter.TaskActionListener {

        /**
         * Opens the task unless its id is being processed or the fragment has no activity. With
         * login enabled the launch goes through LoginHelper; otherwise an intent is built with
         * source "badge_quest" and the task's theme and module fields, and is started through
         * safeStartActivity.
         */
        public final void startPaintingTask(PaintingTaskBrief task) {
            String taskId = task.getId();
            if (processingTaskIds.contains(taskId)) {
                LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (FeatureFlags.isLoginEnabled()) {
                LoginHelper.startPaintingTask(activity, taskId, "badge_quest", task.getThemeKey(), task.getThemeName(), task.getThemeBrief(), task.getThemePreview(), task.getModuleKey());
                return;
            }
            safeStartActivity(activity,
                    PaintingTaskActivity.createIntent(activity, task, "badge_quest", task.getThemeKey(),
                            task.getThemeName(), task.getThemeBrief(), task.getThemePreview(), task.getModuleKey(), null)
            );
        }

        /**
         * Decides what a tap on a task does, in order: return when there is no activity or badge,
         * toast for tasks not yet opened, toast for tasks that are neither finished nor in
         * progress, then choose by execute status and ads. Example: an opened, in-progress, undone
         * task that is not in unlockedTasks, with ads on, an ad that can show, the unlock-pics
         * flag on, no ticket and a loaded ad, is tracked and the rewarded ad is shown with
         * ClaimRewardCallback.
         */
        @Override
        public final void onTagClick(int pos, @NotNull PaintingTaskBrief task) {
            FragmentActivity activity = getActivity();
            if (activity == null || badge == null) {
                return;
            }

            if (!task.isOpened()) {
                ToastHelper.Companion.makeText(activity, R.string.badge_quest_coming_soon, 1).show();
                return;
            }

            // Case-sensitive test of whether the task id occurs within the badge's finished or
            // in-progress id strings; a task in neither gets the uncollected toast.
            if (!StringsKt.contains(badge.finishedTaskIdList, task.getId(), false) && !StringsKt.contains(badge.inProgressTaskIdList, task.getId(), false)) {
                ToastHelper.Companion.makeText(activity, R.string.badge_quest_uncollected, 1).show();
                return;
            }

            // A finished task opens a detail dialog in the child fragment manager, so it is tied
            // to this fragment; nothing happens if the fragment is detached.
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                String taskId = task.getId();
                if (isAdded()) {
                    if (processingTaskIds.contains(taskId)) {
                        LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
                    } else {
                        TaskDetailDialog dialog = TaskDetailDialog.newInstance(taskId, task);
                        // The detail dialog is made non-cancelable, so the back key and outside
                        // taps do not close it.
                        dialog.setCancelable(false);
                        dialog.show(getChildFragmentManager(), "task_detail_dialog");
                    }
                }
            } else if (AdsFlags.adsEnabled) {
                boolean isUnlockedTask = false;
                // Linear scan that stops at the first entry with a matching task id.
                for (UnlockTaskInfo unlockTaskInfo : unlockedTasks) {
                    if (Intrinsics.areEqual(unlockTaskInfo.taskId, task.getId())) {
                        isUnlockedTask = true;
                        break;
                    }
                }
                if (isUnlockedTask) {
                    startPaintingTask(task);
                } else if (!rewardedAd.canShow(true)) {
                    startPaintingTask(task);
                } else if (FeatureFlags.isUnlockPicsEnabled()) {
                    // A held ad ticket is used before any ad: a toast shows the current ticket
                    // count and the task opens.
                    if (adTicketViewModel.hasAvailableTicket()) {
                        Toast.makeText(getActivity(), getString(R.string.use_ad_ticket_toast, adTicketViewModel.adTicketCount.getValue()), Toast.LENGTH_LONG).show();
                        startPaintingTask(task);
                    } else if (rewardedAd.isLoaded()) {
                        trackTaskClick(task.getId());
                        rewardedAd.show(activity, new ClaimRewardCallback(this, task));
                    } else {
                        // When no ad is loaded yet the id is recorded in PaintingTaskActivity's
                        // static pendingTaskId before the task opens; this is the only branch here
                        // that sets it.
                        PaintingTaskActivity.pendingTaskId = task.getId();
                        startPaintingTask(task);
                    }
                } else {
                    // Without the unlock-pics flag, the ad is shown directly only when the unlock
                    // dialog is disabled, an ad is loaded and no ticket is held; any other
                    // combination goes to the loading dialog below.
                    if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && rewardedAd.isLoaded() && !adTicketViewModel.hasAvailableTicket()) {
                        trackTaskClick(task.getId());
                        rewardedAd.show(activity, new ClaimRewardCallback(this, task));
                    } else {
                        FragmentActivity parentActivity = getActivity();
                        if (parentActivity != null) {
                            trackTaskClick(task.getId());
                            FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                            // The loading dialog goes on the activity's support fragment manager,
                            // not the child manager, and TaskUnlockCallback2 receives the
                            // fragment, activity, this listener, the task and that manager.
                            RewardLoadingDialog dialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                            dialog.setCallback(new TaskUnlockCallback2(BadgeDetailFragment.this, parentActivity, this, task, supportFragmentManager));
                            dialog.show(supportFragmentManager, "watch_ad_to_unlock");
                        }
                    }
                }
            } else {
                startPaintingTask(task);
            }

            // These events are logged for every tap that passes the three early returns, whichever
            // branch ran above, including taps refused because the task was being processed.
            Bundle storyPage_Image_onClickBundle = new Bundle();
            storyPage_Image_onClickBundle.putString("cardName", task.getId());
            EventLogger.logEvent(storyPage_Image_onClickBundle, "StoryPage_Image_onClick");
            Bundle bundle = new Bundle();
            bundle.putString("from", "badge_quest");
            EventLogger.logEvent(bundle, "Image_onClick");
            EventLogger.logImageClick(task.getId());
        }

        @Override
        public final void onItemLongPress(@NotNull Point point, @NotNull PaintingTaskBrief task) {
            PaintingTaskListAdapter.TaskActionListener.super.onItemLongPress(point, task);
        }

        @Override
        public final void onSharePreview(@NotNull int[] point, @NotNull PaintingTaskBrief task, int pos, boolean isCompletedImage, @NotNull Bitmap btm, boolean hasPreviewPage) {
        }

        @Override
        public final void onCollectClick(@NotNull PaintingTaskBrief task) {

        }


        @Override
        public final void onPreviewAnimate(boolean isStart, @Nullable View tag, @Nullable View view1) {
        }

        @Override
        public final void onItemClick(@NotNull PaintingTaskBrief task, boolean isFullSizeImage) {
        }

        @Override
        public final void onPlayClick(int pos, @NotNull PaintingTaskBrief task) {
        }

        @Override
        public final void onDismissed() {
        }

        @Override
        public final void onOffsetChanged(float vertical, float horizontal) {
        }

        @Override
        public final void onScrollEnd() {
        }

        @Override
        public final void onLoadMore() {
        }

        @Override
        public final void onRefresh() {
        }

        @Override
        public final void onRetry() {
        }

        /**
         * Looks the task up in the shared painting task store by id, using the application held by
         * badgeListModel, so that model must already be set.
         */
        public final void trackTaskClick(@NotNull String taskId) {
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            PaintingTaskManager.PaintingTaskStore.getPaintingTask(PaintingTaskManager.STORE, badgeListModel.application, taskId);

        }
    }

    // Starts the activity through the SafeDK brand-safety hook.
    public static void safeStartActivity(Context context, Intent intent) {
        // Only logs the call; the launch below does not depend on it.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored, so callers can pass a factory result unchecked.
        if (intent == null) {
            return;
        }
        // The ad-click check is given the intent before the activity starts, for every launch that
        // goes through here.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    // Starts the activity from a fragment through the SafeDK brand-safety hook.
    public static void safeStartActivityFromFragment(Fragment fragment, Intent intent) {
        // Fragment variant of safeStartActivity, used from the adapter listener so the launch
        // comes from this fragment.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it applies when the dialog is built: no title bar and
        // the transparent theme.
        this.setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);

        initData();
    }

    /**
     * Nothing to prepare before the view: the badge id, the view models and the observers are all
     * set up in onViewCreated, which needs the view.
     */
    private void initData() {
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_badge_quest_detail, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the shared ad loader together with the view; a view created again would still
        // use this same loader object.
        rewardedAd.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the loader as not resumed while the fragment is paused; onResume sets it back.
        rewardedAd.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        rewardedAd.isResumed = true;
    }

    /**
     * Wires the whole screen from the badge id argument, in order: bind views, build the adapter
     * and its listeners, set up the list, create view models and observers, preload the ad,
     * install the key listener and log the page event.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        // Without an activity or a badge_id argument it returns before anything is bound, so the
        // list stays empty and no observers or ad load are set up.
        if (parentActivity == null) {
            return;
        }
        Bundle badgeArguments = getArguments();
        String badgeId = badgeArguments != null ? badgeArguments.getString("badge_id") : null;
        if (badgeId == null) {
            return;
        }

        // These three views are required: each checkNotNullExpressionValue throws when the layout
        // lacks the id.
        View foundView = view.findViewById(R.id.rv_item_list);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.rv_item_list)");
        this.rvList = (RecyclerView) foundView;
        foundView = view.findViewById(R.id.tv_collect_more_button);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.tv_collect_more_button)");
        this.tvCollectMoreButton = (AppCompatTextView) foundView;
        foundView = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.loading)");
        this.loading = foundView;
        foundView = view.findViewById(R.id.view_unlock_all);
        this.viewUnlockAllView = foundView;
        // Each header view is looked up only inside the optional unlock-all container and is null
        // when the container is missing.
        this.ivBadge = foundView == null ? null : foundView.findViewById(R.id.iv_badge);
        foundView = this.viewUnlockAllView;
        this.ivClose = foundView == null ? null : foundView.findViewById(R.id.iv_close);
        foundView = this.viewUnlockAllView;
        this.tvBadgeName = foundView == null ? null : foundView.findViewById(R.id.tv_badge_name);
        foundView = this.viewUnlockAllView;
        this.tvBadgeDate = foundView == null ? null : foundView.findViewById(R.id.tv_badge_date);
        foundView = this.viewUnlockAllView;
        this.tvTitle = foundView == null ? null : foundView.findViewById(R.id.tv_title);
        foundView = this.viewUnlockAllView;
        this.tvMyBadge = foundView == null ? null : foundView.findViewById(R.id.tv_my_badge);

        if (FeatureFlags.isBadgeCollectButtonEnabled()) {
            // The drawable is looked up by name at runtime; getIdentifier returns 0 when the name
            // does not exist, and setBackgroundResource(0) then clears the background.
            this.tvCollectMoreButton.setBackgroundResource(this.getResources().getIdentifier("bg_badge_quest_collect_button", "drawable", parentActivity.getPackageName()));
        }
        this.tvCollectMoreButton.setOnClickListener(new ClickActionListener(parentActivity, this, badgeId, 1));

        Bundle arguments = getArguments();
        boolean isFromCollection = arguments != null ? arguments.getBoolean("is_from_collection", false) : false;
        Context applicationContext = parentActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "parentActivity.applicationContext");
        // The adapter gets the application context rather than the activity, plus the
        // is_from_collection flag, which defaults to false when absent.
        BadgeQuestDetailAdapter detailAdapter = new BadgeQuestDetailAdapter(applicationContext, this, isFromCollection);
        adapter = detailAdapter;

        // rvList was assigned above, so this check, like the ones further down, cannot fail here.
        RecyclerView rvList = this.rvList;
        if (rvList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        // The badge id is copied for the anonymous listener below to use in its reward callbacks.
        String capturedBadgeId = badgeId;
        detailAdapter.listener = new BadgeQuestDetailAdapter.BadgeQuestListener() {

            @Override
            public final void onBackClick() {
                // Dismisses even after the activity has saved its state, where a plain dismiss
                // would throw.
                dismissAllowingStateLoss();
            }

            // Type 1 opens the reward dialog for claiming, and type 0 (onSecondRewardClick) only displays
            // it. Otherwise both build identical arguments.
            @Override
            public final void onFirstRewardClick(int count) {
                String rewardBadgeId = capturedBadgeId;
                Intrinsics.checkNotNullParameter(rewardBadgeId, "badgeId");
                BadgeQuestRewardFragment rewardFragment = new BadgeQuestRewardFragment();
                rewardFragment.setCancelable(false);
                Bundle rewardArgs = new Bundle();
                rewardArgs.putString("badgeId", rewardBadgeId);
                rewardArgs.putInt("type", 1);
                rewardArgs.putInt("count", count);
                rewardFragment.setArguments(rewardArgs);
                // The reward dialog is shown on the activity's fragment manager under the tag
                // "badge_reward", so it does not depend on this dialog being open.
                FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                rewardFragment.show(supportFragmentManager, "badge_reward");
            }

            @Override
            public final void onSecondRewardClick(int count) {
                String rewardBadgeId = capturedBadgeId;
                Intrinsics.checkNotNullParameter(rewardBadgeId, "badgeId");
                BadgeQuestRewardFragment rewardFragment = new BadgeQuestRewardFragment();
                rewardFragment.setCancelable(false);
                Bundle rewardArgs = new Bundle();
                rewardArgs.putString("badgeId", rewardBadgeId);
                rewardArgs.putInt("type", 0);
                rewardArgs.putInt("count", count);
                rewardFragment.setArguments(rewardArgs);
                FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                rewardFragment.show(supportFragmentManager, "badge_reward");
            }

            @Override
            public final void onOtherBadgeClick() {
                // Opens the badge quest activity and then posts a TickRunnable on the collect
                // button's queue to run 500 ms later; nothing happens without an activity.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    BadgeDetailFragment fragment = BadgeDetailFragment.this;
                    safeStartActivityFromFragment(fragment, BadgeQuestActivity.createIntent(activity, false));
                    AppCompatTextView collectButton = fragment.tvCollectMoreButton;
                    if (collectButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvCollectMoreButton");
                        throw null;
                    }
                    collectButton.postDelayed(new TickRunnable(fragment, 12), 500L);
                }
            }

            @Override
            public final void onHelpClick() {
                // Opens the task list for the badge quest category, dismisses this dialog, then
                // calls dismissListener when one is set.
                safeStartActivityFromFragment(BadgeDetailFragment.this,
                        PaintingTaskListActivity.createIntent(parentActivity, BadgeQuest.CATEGORY_KEY));
                dismissAllowingStateLoss();
                DismissListener dismissListener = BadgeDetailFragment.this.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        };
        // The task listener is attached before the adapter goes on the list, so the first bound
        // items can already report taps.
        detailAdapter.taskListener = taskClickListener;
        rvList.setAdapter(detailAdapter);
        RecyclerView layoutList = this.rvList;
        if (layoutList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        PaintingTaskListAdapter layoutAdapter = this.adapter;
        if (layoutAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter builds its own layout manager, and the two false flags are passed through
        // unchanged.
        layoutList.setLayoutManager(layoutAdapter.createLayoutManager(layoutAdapter, false, false));
        RecyclerView decoratedList = this.rvList;
        if (decoratedList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        PaintingTaskListAdapter decorationAdapter = this.adapter;
        if (decorationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        decoratedList.addItemDecoration(decorationAdapter.createSpacing(getResources()));
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            // These two models are scoped to this fragment and are created again along with a new
            // fragment instance.
            BadgeViewModelFactory listModelFactory = new BadgeViewModelFactory(hostActivity.getApplication());
            badgeListModel = new ViewModelProvider(this, listModelFactory).get(BadgeViewModel.class);
            BadgeInfoViewModelFactory infoModelFactory = new BadgeInfoViewModelFactory(hostActivity.getApplication());
            badgeInfoModel = new ViewModelProvider(this, infoModelFactory).get(BadgeInfoViewModel.class);
            badgeArguments = this.getArguments();
            // The badge id is read from the arguments again; it equals badgeId, which was already
            // checked non-null above.
            String observedBadgeId = badgeArguments == null ? null : badgeArguments.getString("badge_id");
            if (observedBadgeId != null) {
                if (this.badgeListModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("badgeListModel");
                    throw null;
                }
                // The badge LiveData from the store is observed with the view's lifecycle, so
                // BadgeStateHandler stops getting updates once the view is destroyed.
                LiveData badgeData = PaintingTaskManager.PaintingTaskStore.getBadgeLiveData(observedBadgeId);
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                BadgeStateHandler badgeStateHandler = new BadgeStateHandler(this, observedBadgeId);
                badgeData.observe(viewLifecycleOwner, new FunctionObserver(badgeStateHandler));

                if (this.badgeListModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("badgeListModel");
                    throw null;
                }
                // Asks for the badge state to be refreshed after the observer has been attached.
                BadgeViewModel.updateBadgeState(observedBadgeId);

                if (this.badgeInfoModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("badgeInfoModel");
                    throw null;
                }
                LiveData badgeInfoData = PaintingTaskHelper.observeBadgeInfo(observedBadgeId);
                BadgeNotificationCallback badgeInfoObserver = new BadgeNotificationCallback(this);
                // This observer's owner is the fragment itself, not the view lifecycle, so it
                // remains active until the fragment is destroyed.
                badgeInfoData.observe(this, new FunctionObserver(badgeInfoObserver));
            }

            // The puzzle, diamond and ad ticket models are scoped to the host activity, so their
            // state is shared with other screens in that activity.
            PuzzleViewModel puzzleViewModel = new ViewModelProvider(hostActivity).get(PuzzleViewModel.class);

            unlockPicVM = puzzleViewModel;
            LiveData taskData = puzzleViewModel.getUnlockTaskInfoLiveData();
            LifecycleOwner taskLifecycleOwner = getViewLifecycleOwner();
            FragmentListUpdater puzzleObserver = new FragmentListUpdater(this);
            // FragmentListUpdater receives the unlocked-task updates for as long as the view
            // exists.
            taskData.observe(taskLifecycleOwner, new FunctionObserver(puzzleObserver));

            diamondViewModel = new ViewModelProvider(hostActivity).get(DiamondViewModel.class);

            AdTicketViewModelFactory ticketModelFactory = new AdTicketViewModelFactory(hostActivity.getApplication());
            // onTagClick reads ticket availability and count from this model; it stays null when
            // there is no host activity.
            adTicketViewModel = new ViewModelProvider(hostActivity, ticketModelFactory).get(AdTicketViewModel.class);
        }

        // Starts loading the rewarded ad now, so that isLoaded() may already be true when a task
        // is tapped.
        rewardedAd.load(parentActivity, null);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The dialog is non-cancelable (see Factory), so key presses reach the dialog through
            // this listener.
            dialog.setOnKeyListener(new BackKeyDismissListener2(this));
        }

        // Logged once per view creation, carrying the badge key.
        Bundle badgeDetailPage_onCreateBundle = BundleFactory.bundleOf("badgeKey", badgeId);
        EventLogger.logEvent(badgeDetailPage_onCreateBundle, "BadgeDetailPage_onCreate");
    }

    /**
     * Called from onHelpClick after the dialog is dismissed; the owner sets it directly on the
     * field.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public static final class Factory {
        @NotNull
        public static BadgeDetailFragment newInstance(@NotNull BadgeInfo badge, boolean isFromCollection) {
            Intrinsics.checkNotNullParameter(badge, "badge");

            BadgeDetailFragment fragment = new BadgeDetailFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("badge_id", badge.id);
            bundle.putBoolean("is_from_collection", isFromCollection);
            fragment.setArguments(bundle);

            return fragment;
        }

        @NotNull
        public static BadgeDetailFragment newInstanceById(@NotNull String badgeId) {
            Intrinsics.checkNotNullParameter(badgeId, "badgeId");
            BadgeDetailFragment fragment = new BadgeDetailFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("badge_id", badgeId);
            fragment.setArguments(bundle);

            return fragment;
        }
    }
}
