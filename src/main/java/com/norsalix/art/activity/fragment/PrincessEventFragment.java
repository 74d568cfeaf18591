/*
 * Shows the princess event as an untitled, transparent dialog with seven task cards, a date label
 * and three floating buttons whose state follows the shared event info. onCreate starts an ad load
 * and subscribes to billing live data. onViewCreated binds the views, formats the date range from
 * the arguments, wires the click handlers and observes paged tasks, processing ids and unlock
 * info. onResume refreshes the buttons and each card's lock state, and onPause cancels the
 * countdown. showUnlockDialog opens an unlock dialog whose callback reaches startPaintingTask,
 * which skips ids already being processed and may send the user to login first.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.animation.ValueAnimator;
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
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AnimatorUpdateHandler;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.DetailDataHandler;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.HintCountdown;
import com.ixvonix.lib.ScreenObserver;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.ClickHandler4;
import com.ixvonix.lib.IndexedClickHandler;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.EmptyClickListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.ProductDetailsHandler;
import com.ixvonix.lib.PrincessPurchaseResultHandler;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import kotlin.text.StringsKt;
import com.ixvonix.lib.PlayerListUpdater;
import com.ixvonix.lib.TaskViewModelFactory;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.PrincessEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrincessEventFragment extends BaseDialogFragment {
    /**
     * Six visible cards plus one hidden card; getTaskView maps slot 0 to the hidden card and slots
     * 1 to 6 to these in order.
     */
    public PrincessEventTaskView mPrincessTaskView1;
    public PrincessEventTaskView mPrincessTaskView2;
    public PrincessEventTaskView mPrincessTaskView3;
    public PrincessEventTaskView mPrincessTaskView4;
    public PrincessEventTaskView mPrincessTaskView5;
    public PrincessEventTaskView mPrincessTaskView6;
    public PrincessEventTaskView mPrincessTaskViewHidden;

    public ViewGroup mVgGetMore;
    public AppCompatTextView mTvGetMore;
    public ViewGroup mVgStart;
    public AppCompatTextView mTvStart;
    public AppCompatTextView mTvX;
    public AppCompatTextView mTvStartCount;
    public ViewGroup mVgPurchase;
    public AppCompatTextView mTvPrice;

    public AppCompatTextView mTvDate;

    public ConstellationsRewardTaskAnimationView mRewardTaskAnimationView;
    public View mLoadingView;
    public PuzzleViewModel mActivityViewModel;

    public AppCompatImageView mIvClose;

    /**
     * Set true in onResume and false in onPause.
     */
    public boolean mResumed;
    /** True while a tapped task is being prepared; the task cards ignore taps meanwhile. */
    public boolean isLoadingTask;
    /**
     * Cleared in onPause right after countDownTimer is cancelled.
     */
    public boolean mTimerRunning;

    public BillingViewModel mBillingViewModel;

    /**
     * Null until a timer is assigned; onPause cancels it only when present and does not clear the
     * reference.
     */
    @Nullable
    public HintCountdown countDownTimer;

    /**
     * Ids of tasks under processing; startPaintingTask logs and refuses any id found here, and the
     * linked set keeps insertion order.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList<>();

    /**
     * Obtained from the ad registry when the fragment is constructed, loaded in onCreate, its
     * resumed flag follows onResume and onPause, and it is released in onDestroyView.
     */
    @NotNull
    public AdLoader adManager = AdSpaceRegistry.getUnlockSpace();

    public static final String TAG = PrincessEventFragment.class.getSimpleName();

    /**
     * Built once on first use by StartAnimatorProvider, so every updateFloatingButtons call
     * restarts the same animator instance rather than creating a new one.
     */
    @NotNull
    public final Lazy startButtonAnimator = LazyKt.lazy(new StartAnimatorProvider());

    @NotNull
    public final EmptyClickListener taskAction = new EmptyClickListener(this, 9);

    /**
     * Slot 0 is the hidden card and 1 to 6 are the visible cards; any other index returns null, so
     * callers loop over 0 to 6 and null-check each result, which also covers views not yet bound
     * before onViewCreated.
     */
    public final PrincessEventTaskView getTaskView(int index) {
        PrincessEventTaskView taskView = null;
        switch (index) {
            case 0: {
                taskView = mPrincessTaskViewHidden;
                break;
            }
            case 1: {
                taskView = mPrincessTaskView1;
                break;
            }
            case 2: {
                taskView = mPrincessTaskView2;
                break;
            }
            case 3: {
                taskView = mPrincessTaskView3;
                break;
            }
            case 4: {
                taskView = mPrincessTaskView4;
                break;
            }
            case 5: {
                taskView = mPrincessTaskView5;
                break;
            }
            case 6: {
                taskView = mPrincessTaskView6;
                break;
            }
        }
        return taskView;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the transparent theme; the style is set in onCreate
        // because the dialog is built from it afterwards.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        applyDialogStyle();

        FragmentActivity parentActivity = getActivity();
        // Without an attached activity the ad load is skipped and not retried here.
        if (parentActivity != null) {
            adManager.load(parentActivity, null);
        }

        // Scoped to this fragment; purchase results go to the purchase result handler and billing
        // state to the product details handler, both only while this fragment's lifecycle is
        // active.
        mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        mBillingViewModel.purchaseResult.observe(this, new ObserverWrapper(new PrincessPurchaseResultHandler(this)));
        mBillingViewModel.billingState.observe(this, new ObserverWrapper(new ProductDetailsHandler(this)));

        // Without arguments the show event is not logged; Factory.newInstance always supplies
        // them.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String from = bundle.getString("extra_from");
        // The event is logged only when a source was passed, with that source under the key from.
        if (from != null) {
            EventLogger.logEvent(BundleFactory.bundleOf("from", from), "PrincessEvent_show");
        }
    }

    public final void startPaintingTask(@NotNull PaintingTaskBrief paintingTaskBrief) {
        // Nothing happens when the fragment is detached.
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        final String taskId = paintingTaskBrief.getId();
        // A task id already in processingTaskIds is only logged, so a second start for the same id
        // cannot open another painting screen.
        if (processingTaskIds.contains(taskId)) {
            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
            return;
        }
        // When login is required, the task id goes to the login flow with the princess_event
        // source and the painting screen is not opened.
        if (FeatureFlags.needLogin()) {
            LoginHelper.startLogin(parentActivity, taskId, "princess_event");
            return;
        }
        // Opens the painting screen tagged with the princess_event source, then hides the reward
        // animation view.
        startActivityWithAdCheck(parentActivity,
                PaintingTaskActivity.Companion.createIntent(parentActivity, paintingTaskBrief, "princess_event"));
        mRewardTaskAnimationView.setVisibility(View.GONE);
    }

    public final void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    public final void showUnlockDialog(final String taskId) {
        String previewUrl = null;
        // Defaults to 1 when no card holds this id; previewUrl then stays null and no dialog is
        // shown.
        int taskType = 1;
        // Scans every slot; if more than one card holds the id, the last match supplies the
        // preview and type.
        for (int i = 0; i < 7; i++) {
            final PrincessEventTaskView taskView = getTaskView(i);
            if (taskView != null) {
                PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                if (Intrinsics.areEqual(taskBrief == null ? null : taskBrief.getId(), taskId)) {
                    PaintingTaskBrief taskBrief1 = taskView.getTaskBrief();
                    previewUrl = taskBrief1 == null ? null : taskBrief1.getPreview(false, false);
                    PaintingTaskBrief taskBrief2 = taskView.getTaskBrief();
                    taskType = taskBrief2 == null ? 1 : taskBrief2.getTaskType();
                }
            }
        }
        // A null preview means no card holds the id, or that card has no preview, so nothing opens
        // and the highlight stays as it was.
        if (previewUrl != null) {
            final PrincessEventUnlockDialogFragment dialogFragment = new PrincessEventUnlockDialogFragment();
            // Not cancelable, so the dialog closes only through its own actions.
            dialogFragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("preview_url", previewUrl);
            bundle.putString("task_id", taskId);
            bundle.putInt("task_type", taskType);
            dialogFragment.setArguments(bundle);
            // Runs later, so the cards are looked up again by id instead of reusing the earlier
            // scan; each card still holding the id starts its task through startPaintingTask,
            // which applies the processing and login checks.
            dialogFragment.loadCallback = it -> {
                for (int i = 0; i < 7; i++) {
                    final PrincessEventTaskView taskView = getTaskView(i);
                    if (taskView != null) {
                        PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                        if (Intrinsics.areEqual(taskBrief == null ? null : taskBrief.getId(), taskId)) {
                            startPaintingTask(taskBrief);
                        }
                    }
                }
                return Unit.INSTANCE;
            };
            // The child fragment manager ties the dialog to this fragment's lifetime.
            FragmentManager manager = getChildFragmentManager();
            dialogFragment.show(manager, "princess_event_unlock");
            // Clears every card's highlight once the unlock dialog is shown.
            highlightTask(null);
        }
    }

    public final void updateFloatingButtons() {
        // Get more stays enabled until every task is unlocked; the same rule drives the purchase
        // button below.
        boolean vgGetMoreEnable = !PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        mVgGetMore.setEnabled(vgGetMoreEnable);
        mTvGetMore.setEnabled(vgGetMoreEnable);

        final boolean allOpened = PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        // Start is active only with at least 300 hearts and some task still locked: with 299
        // hearts it stays inactive, with 300 it activates and the pulse animation plays.
        final boolean vgStartEnabled = PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount() >= 300 && !allOpened;
        mVgStart.setActivated(vgStartEnabled);
        if (vgStartEnabled) {
            ((ValueAnimator) startButtonAnimator.getValue()).start();
        }
        // When all tasks are unlocked the start label and count are hidden and the text shows the
        // all-unlocked message; otherwise the count shows the current heart total and is enabled
        // with the start button.
        if (allOpened) {
            mTvStart.setVisibility(View.GONE);
            mTvStartCount.setVisibility(View.GONE);
            mTvX.setText(getString(R.string.princess_event_unlocked_all));
        } else {
            mTvStartCount.setEnabled(vgStartEnabled);
            mTvStartCount.setText(String.valueOf(PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount()));
        }

        boolean vgPurchaseEnable = !PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
        mVgPurchase.setEnabled(vgPurchaseEnable);
        mTvPrice.setEnabled(vgPurchaseEnable);
    }

    // 高亮Task
    public final void highlightTask(String highLightTaskId) {
        // A null id clears every highlight; otherwise only cards whose task id equals it are
        // highlighted and all others are turned off.
        for (int i = 0; i < 7; i++) {
            final PrincessEventTaskView taskView = getTaskView(i);
            if (taskView != null) {
                PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                String itemTaskId = taskBrief == null ? null : taskBrief.getId();
                taskView.setHighlight((highLightTaskId != null) && Intrinsics.areEqual(itemTaskId, highLightTaskId));
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the dialog framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_princess_event, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the ad loader that onCreate started loading.
        adManager.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mResumed = false;
        // The timer is cancelled but kept, and the ad loader is told the screen is no longer in
        // front.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mTimerRunning = false;
        adManager.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        mResumed = true;
        // Lock states are recomputed on every resume, so unlocks recorded while another screen was
        // on top show on return; a card without a task brief has a null id and stays locked unless
        // the list holds null.
        updateFloatingButtons();
        for (int i = 0; i < 7; i++) {
            final PrincessEventTaskView taskView = getTaskView(i);
            if (taskView != null) {
                List<String> unlockedTaskIds = PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList();
                PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                taskView.setLock(!CollectionsKt.contains(unlockedTaskIds, taskBrief == null ? null : taskBrief.getId()));
            }
        }
        adManager.isResumed = true;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When detached no views are bound and no handlers or observers are set up.
        final FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        mTvDate = view.findViewById(R.id.tv_date);

        mPrincessTaskView1 = view.findViewById(R.id.princess_task_1);
        mPrincessTaskView2 = view.findViewById(R.id.princess_task_2);
        mPrincessTaskView3 = view.findViewById(R.id.princess_task_3);
        mPrincessTaskView4 = view.findViewById(R.id.princess_task_4);
        mPrincessTaskView5 = view.findViewById(R.id.princess_task_5);
        mPrincessTaskView6 = view.findViewById(R.id.princess_task_6);
        mPrincessTaskViewHidden = view.findViewById(R.id.princess_task_hidden);

        mVgGetMore = view.findViewById(R.id.cl_floating_button_left);
        mTvGetMore = view.findViewById(R.id.tv_get_more);
        mVgStart = view.findViewById(R.id.cl_floating_button_center);
        mTvStart = view.findViewById(R.id.tv_start);
        mTvX = view.findViewById(R.id.tv_x);
        mTvStartCount = view.findViewById(R.id.tv_start_count);
        mVgPurchase = view.findViewById(R.id.ll_floating_button_right);
        mTvPrice = view.findViewById(R.id.tv_price);

        mIvClose = view.findViewById(R.id.iv_close);
        mRewardTaskAnimationView = view.findViewById(R.id.reward_animation_view);
        mLoadingView = view.findViewById(R.id.loading);

        // 处理传递过来的开始和结束日期信息
        Bundle fragmentBundle = getArguments();
        // Falls back to built-in dates when the arguments lack them.
        String startDate = "2023/4/28";
        if (fragmentBundle != null && fragmentBundle.getString("extra_start_date") != null) {
            startDate = fragmentBundle.getString("extra_start_date");
        }
        String endDate = "2023/5/5";
        if (fragmentBundle != null && fragmentBundle.getString("extra_end_date") != null) {
            endDate = fragmentBundle.getString("extra_end_date");
        }

        // Each date is split on slashes and every part parsed as an integer; index 1 is used as
        // the month and index 2 as the day, so a value shaped like Y/M/D yields M and D, while
        // fewer than three parts throws IndexOutOfBoundsException and a non-numeric part throws
        // NumberFormatException.
        Iterable<String> dateInfoList = StringsKt.split(startDate, new String[]{"/"}, false, 0);
        List<Integer> dataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dateInfoList, 10));
        Collection<Integer> destination = dataList;
        Iterator iterator = dateInfoList.iterator();
        while (iterator.hasNext()) {
            destination.add(Integer.parseInt((String) iterator.next()));
        }
        int startMonth = dataList.get(1);
        int startDay = dataList.get(2);

        // Same parsing for the end date, reusing the list and iterator variables.
        dateInfoList = StringsKt.split(endDate, new String[]{"/"}, false, 0);
        dataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dateInfoList, 10));
        destination = dataList;
        iterator = dateInfoList.iterator();
        while (iterator.hasNext()) {
            destination.add(Integer.parseInt((String) iterator.next()));
        }
        int endMonth = dataList.get(1);
        int endDay = dataList.get(2);

        // Fills the date label from the start month and day and the end month and day.
        mTvDate.setText(getString(R.string.easter_date, startMonth, startDay, endMonth, endDay));

        // 领取更多
        mVgGetMore.setOnClickListener(new ItemClickListener(6, this, parentActivity));

        // 点击Start按钮
        mVgStart.setOnClickListener(new IndexedClickHandler(15, this, parentActivity));

        // 点击Purchase按钮
        mVgPurchase.setOnClickListener(new ClickHandler4(9, this, parentActivity));

        // 点击关闭按钮
        mIvClose.setOnClickListener(new HeaderClickListener(this, 11));

        Application application = parentActivity.getApplication();
        // The task view model is built through a factory given the application and a fixed key
        // string.
        final TaskViewModelFactory viewModelFactory = new TaskViewModelFactory(application, "5iKwYwQcOQ");
        final EasterViewModel easterViewModel = new ViewModelProvider(this, viewModelFactory).get(EasterViewModel.class);
        // Paged tasks are observed with this fragment as lifecycle owner.
        easterViewModel.getPagedTasks().observe(this, new ScreenObserver(1, this, parentActivity));

        // These two view models are scoped to the activity rather than this fragment, so they
        // outlive the dialog and any fragment of that activity gets the same instances.
        PuzzleDetailViewModel puzzleDetailViewModel = new ViewModelProvider(parentActivity).get(PuzzleDetailViewModel.class);
        puzzleDetailViewModel.getProcessingIds().observe(this, new ObserverWrapper(new DetailDataHandler(this)));

        mActivityViewModel = new ViewModelProvider(parentActivity).get(PuzzleViewModel.class);
        // Unlock task info updates are observed only while this fragment's lifecycle is active.
        mActivityViewModel.getUnlockTaskInfoLiveData().observe(this, new ObserverWrapper(new PlayerListUpdater(this)));
    }

    // Logs the call and reports the intent for ad-click detection before starting it.
    public static void startActivityWithAdCheck(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is only logged; nothing starts.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    private final class StartAnimatorProvider extends Lambda implements Function0 {
        StartAnimatorProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The value dips from 1.0 to 0.9 and back three times within 1000 ms after a 500 ms
            // start delay, and plays once because the repeat count is zero.
            ValueAnimator startValue = ValueAnimator.ofFloat(1.0F, 0.9F, 1.0F, 0.9F, 1.0F, 0.9F, 1.0F);
            // The update handler receives each animated value and a separate listener reacts to
            // the animator's start and end events.
            startValue.addUpdateListener(new AnimatorUpdateHandler(PrincessEventFragment.this, 4));
            startValue.addListener(new StartButtonAnimatorListener(PrincessEventFragment.this));
            startValue.setRepeatCount(0);
            startValue.setStartDelay(500L);
            startValue.setDuration(1000L);
            return startValue;
        }
    }

    public static final class Factory {
        @NotNull
        public static PrincessEventFragment newInstance(@NotNull EventItem event, @NotNull String from) {
            final PrincessEventFragment fragment = new PrincessEventFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("extra_start_date", event.getStartDate());
            bundle.putString("extra_end_date", event.getEndDate());
            bundle.putString("extra_from", from);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
