/*
 * Shows a grid of check-in reward and painting-task cards and routes each card action to a dialog,
 * a hint reward or the painting screen. onCreate builds three view models and sets up the grid,
 * whose span lookup stretches the first cell across the row. It then attaches
 * FestivalDialogListener for reward actions and an inline listener for task taps. Task lists from
 * StatusViewModel fill the adapter, and server data sets a static date on CheckInViewHolder before
 * a full redraw. The isResumed flag, set in onResume, cleared in onPause and mirrored into
 * taskRunner, gates the task detail dialog.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ViewModelFactory7;
import com.ixvonix.lib.IntentUtils;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.ServerDataViewModel;
import com.ixvonix.lib.ServerDataViewModelFactory;
import com.ixvonix.lib.StatusViewModel;
import com.ixvonix.lib.ViewModelFactoryImpl;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckInActivity extends BaseActivity {
    /** Read by compiled callers only to load this class; no meaning beyond that. */
    public static final int DEFAULT_FLAG = 0;

    public static final int initialIndex = 0;

    /**
     * True between onResume and onPause; the task listener reads it, so tapping a finished task
     * while the activity is paused shows no dialog at all.
     */
    public boolean isResumed;

    /**
     * Ad loader taken from AdSpaceRegistry.getUnlockSpace() when the activity object is built.
     * onCreate and onDayChecked call load on it, onDestroy cancels its timer, and the pause and
     * resume callbacks keep its isResumed field equal to this activity's.
     */
    @NotNull
    public final AdLoader taskRunner = AdSpaceRegistry.getUnlockSpace();

    /**
     * These views stay null until onCreate runs findViewById, so showRewardNotify,
     * rewardHideRunnable and the reward listeners depend on onCreate having completed.
     */
    public AppCompatImageView ivBack;
    public CheckInRewardAdapter festivalAdapter;
    public RewardNotifyView rewardNotifyView;
    public RecyclerView festivalList;
    public LoadingView loadingView;

    /**
     * Filled in onCreate; the reward listeners add hints through hintViewModel.
     */
    public StatusViewModel model;
    public HintRewardViewModel hintViewModel;
    public ServerDataViewModel serverDataViewModel;

    /**
     * Opens the painting screen for the task with source "festival". When
     * FeatureFlags.isNeverEnabled() is true, the task goes to LoginHelper.startLogin
     * instead.
     */
    public static final void startPaintingTask(@NotNull CheckInActivity activity,
            @NotNull PaintingTaskBrief task) {
        if (!FeatureFlags.isNeverEnabled()) {
        	startActivityWithSafeDk(activity,
                    PaintingTaskActivity.IntentFactory.createSimpleIntent(activity,
                            task, "festival"));
        } else {
            LoginHelper.startLogin(activity, task.getId(), "festival");
        }
    }

    /**
     * Resets alpha, translation and scale, which the fade in rewardHideRunnable or an earlier
     * flash may have changed, so each notice starts fully visible at its layout position. It then
     * sets the count, for example 5 from FiveHintRewardListener, and hands rewardHideRunnable to
     * the flash animation.
     */
    public static final void showRewardNotify(@NotNull CheckInActivity activity, int count) {
        activity.rewardNotifyView.setVisibility(View.VISIBLE);
        activity.rewardNotifyView.setAlpha(1f);
        activity.rewardNotifyView.setTranslationX(0);
        activity.rewardNotifyView.setTranslationY(0);
        activity.rewardNotifyView.setScaleX(1f);
        activity.rewardNotifyView.setScaleY(1f);
        activity.rewardNotifyView.setNotifyCount(count);
        activity.rewardNotifyView.playFlashAnimation(activity.rewardHideRunnable);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        final CheckInActivity activity = this;
        super.onCreate(savedInstanceState);
        // Captured once so the task listener can show the detail dialog from the callback, and
        // passed on to FestivalDialogListener for the reward dialogs.
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        setContentView(R.layout.activity_check_in);

        final ViewModelFactoryImpl factory = new ViewModelFactoryImpl(activity.getApplication(),
                "B_yOaagLcc", 4);
        // ViewModelProvider is keyed on this activity, so after a configuration change the same
        // StatusViewModel instance is returned instead of a new one.
        this.model = new ViewModelProvider(activity, factory).get(StatusViewModel.class);

        final ViewModelFactory7 factory2 = new ViewModelFactory7(activity.getApplication());
        this.hintViewModel = new ViewModelProvider(activity, factory2).get(HintRewardViewModel.class);

        final ServerDataViewModelFactory factory3 = new ServerDataViewModelFactory(activity.getApplication());
        this.serverDataViewModel = new ViewModelProvider(activity, factory3).get(ServerDataViewModel.class);

        this.ivBack = activity.findViewById(R.id.iv_back);
        this.festivalList = activity.findViewById(R.id.rv_festival_list);
        this.rewardNotifyView = activity.findViewById(R.id.reward_notify);
        this.loadingView = activity.findViewById(R.id.loading_view);

        ivBack.setOnClickListener(new GreetingCardClickListener(activity, 4));

        // Four columns on tablets and two otherwise. FestivalSpanSizeLookup gives position 0 every
        // column, so on a phone the first item spans 2 cells and each later item spans 1.
        final int SPAN_COUNT = IntentUtils.isTablet(activity) ? 4 : 2;
        final GridLayoutManager lm = new GridLayoutManager(activity, SPAN_COUNT);
        lm.setOrientation(RecyclerView.VERTICAL);
        lm.setSpanSizeLookup(new FestivalSpanSizeLookup(SPAN_COUNT));
        final CheckInRewardAdapter adapter = new CheckInRewardAdapter(activity);
        // The activity is passed in both activity slots, so the listener's hostActivity and
        // activity point to the same object.
        adapter.listener = new FestivalDialogListener(adapter, fragmentManager, this, activity);
        adapter.taskListener = new PaintingTaskListAdapter.TaskListener() {
            @Override
            public void onTaskPreview(@NotNull Point point, @NotNull PaintingTaskBrief brief) {
                PaintingTaskListAdapter.TaskListener.Defaults.handleTaskPreview(brief, point);
            }

            @Override
            public void onTaskClick(int position, @NotNull PaintingTaskBrief task) {
                // Finished tasks open the detail dialog; every other status goes through
                // startPaintingTask.
                if (task.getExecuteStatus() == ExecuteStatus.Done) {
                    String id = task.getId();
                    // the detail dialog is only shown while the activity is in the foreground
                    if (isResumed) {
                        TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance(id, task, 2);
                        // A non-cancelable DialogFragment cannot be dismissed with back or an
                        // outside tap, so it closes only through its own controls.
                        dialog.setCancelable(false);
                        dialog.show(fragmentManager, "task_detail_dialog");
                    }
                } else {
                    startPaintingTask(CheckInActivity.this, task);
                }
            }

            // The remaining callbacks are empty, so these list events have no effect on this
            // screen.
            @Override
            public void onItemViewsChanged(boolean visible, @Nullable View view, @Nullable View otherView) {}

            @Override
            public void onRefresh() {}

            @Override
            public void onScrollOffset(float x, float y) {}

            @Override
            public void onTaskBitmapReady(@NotNull int[] values, @NotNull PaintingTaskBrief brief, int position,
                    boolean enabled, @NotNull Bitmap bitmap, boolean animated) {}

            @Override
            public void onListBottomReached() {}

            @Override
            public void onTaskUpdated(@NotNull PaintingTaskBrief task, boolean enabled) {}

            @Override
            public void onHeaderClick() {}

            @Override
            public void onFooterClick() {}

            @Override
            public void onTaskShown(@NotNull PaintingTaskBrief brief) {}

            @Override
            public void onEmptyViewClick() {}

            @Override
            public void onTaskLongClick(int position, @NotNull PaintingTaskBrief task) {}
        };
        festivalAdapter = adapter;
        festivalList.setLayoutManager(lm);
        festivalList.addItemDecoration(festivalAdapter.getItemDecoration(festivalList.getResources()));
        festivalList.setAdapter(festivalAdapter);

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed. A failed result or null data leaves the current
        // items as they are.
        model.getTasks().observe(this, new LiveDataObserverWrapper(new Function1() {
            @Override
            public Object invoke(Object o) {
                final Resource result = (Resource) o;
                if (result.isSuccess() && result.data != null) {
                    festivalAdapter.setItems((List<PaintingTaskBrief>) result.data);
                }
                return Unit.INSTANCE;
            }
        }));

        ((MutableLiveData) serverDataViewModel.serverDataLiveData.getValue()).observe(this,
                new LiveDataObserverWrapper(new Function1() {
            @Override
            public Object invoke(Object o) {
                final Resource result = (Resource) o;
                if (result.isSuccess() && result.data != null) {
                    // The date goes into a static field shared by every CheckInViewHolder.
                    // notifyDataSetChanged then rebinds all rows after the value changes.
                    CheckInViewHolder.serverDateOverride = ((ServerData) result.data).getDate();
                    festivalAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }));

        // Runs with a null callback here. onDayChecked runs it again with a CheckInCallback2.
        taskRunner.load(activity, null);
        EventLogger.logEvent("CheckinEvent_onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the loader's timer when the screen goes away, so it does not keep running after
        // the activity is destroyed.
        taskRunner.cancelTimer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isResumed gates the task detail dialog, and taskRunner.isResumed follows the same
        // foreground state.
        isResumed = false;
        taskRunner.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        taskRunner.isResumed = true;
    }

    /**
     * Logs the call and returns quietly on a null intent, so startActivity never sees null.
     * Otherwise it reports the intent to BrandSafetyUtils.detectAdClick and then starts it from
     * the given context.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is passed to DetectTouchUtils first; normal dispatch and its return value are
        // unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * A width of 0 means the view has no laid-out size, so it is hidden at once. Otherwise alpha
     * fades linearly to 0 over 500 ms, and RewardHideListener sets the view to GONE at the end.
     * The next showRewardNotify restores alpha to 1.
     */
    @NotNull
    public final Runnable rewardHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardNotifyView.getWidth() == 0) {
                rewardNotifyView.setVisibility(View.GONE);
            } else {
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        rewardNotifyView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
                animator.setRepeatCount(0);
                animator.setDuration(500);
                animator.setInterpolator(new LinearInterpolator());
                animator.addListener(new RewardHideListener(CheckInActivity.this));
                animator.start();
            }
        }
    };
}
