package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonix.lib.ActionDispatcher;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.DailyDetailModel;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.StateObserver2;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The pictures of one daily card with more than one picture (DailyCardListener opens it with the
 * card's tag, key, title and description). The list is the card's daily task list
 * (PaintingTaskManager's task list cache for the key); taps go to TaskClickListener, which opens
 * a picture directly or behind the unlock ad.
 */
public final class DailyDetailActivity extends BaseActivity {
    /**
     * Request code of the screens started for a result from here.
     */
    public static final int REQUEST_CODE = 105;
    /** The promotion screen opened from the unlock dialog (DailyDetailUnlockListener). */
    public static final int REQUEST_CODE_PROMOTION = 102;

    public int dailyTag;
    @NotNull
    public String dailyKey = "";
    /** The card this screen shows, as the opened pictures are reported. */
    public DailyDetailModel model;
    public RecyclerView rvTaskList;
    public SwipeRefreshLayout swipeLayout;
    public LoadingView loadingView;
    public LoadingView loadingAdView;
    public View emptyView;
    @Nullable
    public View notHighlightArea;
    public ViewGroup longClickContainer;
    public ItemClickCollectView collectView;
    public PaintingTaskListAdapter taskListAdapter;
    @NotNull
    public final TaskClickListener taskClickListener = new TaskClickListener(this);
    /** Ids of pictures still being saved; they do not open until that ends. */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    public BillingViewModel taskViewModel;
    public AdTicketViewModel adTicketViewModel;
    public DiamondViewModel diamondViewModel;
    /** The wait for the unlock ad to load; cancelled with the screen. */
    @Nullable
    public CountDownTimer unlockTimer;
    /** The picture to open once the promotion screen reports a purchase. */
    @Nullable
    public PaintingTaskBrief pendingTask;
    /** A pull to refresh reloads the list: its spinner shows, the loading view stays hidden. */
    public boolean isRefreshing;
    /** The last load failed. */
    public boolean needsRefresh;

    /** Marks the card's pictures that are collected, then shows them. */
    public static final class CollectStatusCallback implements PaintingTaskHelper.ResultCallback<Set<String>> {
        public final List<PaintingTaskBrief> tasks;
        public final DailyDetailActivity activity;

        public CollectStatusCallback(List<PaintingTaskBrief> tasks, DailyDetailActivity activity) {
            this.tasks = tasks;
            this.activity = activity;
        }

        @Override
        public void onError(@NotNull Throwable error) {
            activity.showTasks(tasks);
        }

        @Override
        public void onSuccess(Set<String> collectedIds) {
            for (PaintingTaskBrief task : tasks) {
                // A picture counts as collected (1) only when its id is in the returned set;
                // otherwise it is 0.
                task.setCollect(collectedIds.contains(task.getId()) ? 1 : 0);
            }
            activity.showTasks(tasks);
        }
    }

    /** The overlay shown while the unlock ad loads. */
    public static final void setLoadingAdVisible(@NotNull DailyDetailActivity activity, boolean visible) {
        // loadingAdView is bound in onCreate, so this must not run before it. The unlock timers
        // call it.
        activity.loadingAdView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Marks the picture as opened from this card and starts painting it. */
    public final void openTask(@NotNull PaintingTaskBrief brief) {
        // A tap on a picture still being saved does nothing except log.
        if (processingTaskIds.contains(brief.getId())) {
            AppLog.log("DailyDetailActivity", "Task " + brief.getId() + " is in processing.");
            return;
        }
        // The open is uploaded before the isBlocked check, so it is recorded on both paths.
        PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(brief.getId(), model.source, false, model.type, false);
        if (NetworkUtils.isBlocked()) {
            // Opens login with the picture id instead of the painting screen.
            LoginHelper.startLogin(this, brief.getId(), "daily");
            return;
        }
        startActivitySafely(this, PaintingTaskActivity.IntentFactory.createIntent(this, brief, "daily"));
    }

    /** Before an unlock ad: the picture's data is prepared so it opens at once after the reward. */
    public final void logTaskDone(@NotNull String taskId) {
        Application application = getApplication();
        // Fetches and caches the picture before the ad, so it is ready when the reward arrives.
        PaintingTaskManager.PaintingTaskStore.cacheTaskById(application, taskId);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String key = intent.getStringExtra("extra_daily_key");
        // Without a card key there is no list to show.
        if (key == null) {
            finish();
            return;
        }
        dailyKey = key;
        // A missing tag is 0.
        dailyTag = intent.getIntExtra("extra_daily_tag", 0);
        // Built after the key check, so the model never holds a missing key.
        model = new DailyDetailModel(dailyKey, dailyTag);
        setContentView(R.layout.activity_daily_detail);

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(intent.getStringExtra("extra_daily_title"));
        TextView descriptionView = findViewById(R.id.tv_description);
        String description = intent.getStringExtra("extra_daily_description");
        descriptionView.setText(description);
        // A missing or empty description hides its view, so it takes no space.
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new GreetingCardClickListener(this, 7));

        rvTaskList = findViewById(R.id.task_list);
        swipeLayout = findViewById(R.id.refresh_layout);
        loadingView = findViewById(R.id.loading);
        loadingAdView = findViewById(R.id.loading_ad);
        emptyView = findViewById(R.id.empty);
        notHighlightArea = findViewById(R.id.not_highlight_area);
        longClickContainer = findViewById(R.id.long_click_container);
        collectView = findViewById(R.id.collect_view);

        taskListAdapter = new PaintingTaskListAdapter(this, false, true, true, true, true, 2, false, 0, this,
                false, false, false, null, false);
        taskListAdapter.taskListener = taskClickListener;
        rvTaskList.setLayoutManager(new GridLayoutManager(this, 2));
        rvTaskList.addItemDecoration(taskListAdapter.createSpacing(getResources()));
        rvTaskList.setAdapter(taskListAdapter);

        Application application = getApplication();
        taskViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        diamondViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(application)).get(DiamondViewModel.class);
        adTicketViewModel = new ViewModelProvider(this, new AdTicketViewModelFactory(application)).get(AdTicketViewModel.class);
        LiveData<Set<String>> processingIds = new ViewModelProvider(this).get(PuzzleDetailViewModel.class).getProcessingIds();
        // The set is replaced on every update, so pictures whose save has ended can be opened
        // again.
        processingIds.observe(this, ids -> {
            processingTaskIds.clear();
            processingTaskIds.addAll(ids);
        });

        LiveData<Resource<PaintingTaskBriefList>> taskList = PaintingTaskManager.PaintingTaskStore.getTaskListLiveData(dailyKey);
        // The card's list comes from the shared task list cache, keyed by dailyKey.
        taskList.observe(this, new StateObserver2(this, 1));
        // Pull to refresh loads the card's list again from the server.
        swipeLayout.setOnRefreshListener(new ActionDispatcher(this, 11));
    }

    /** A loaded list replaces the pictures; an empty one shows the empty view. */
    public final void showTasks(@NotNull List<PaintingTaskBrief> tasks) {
        // An empty result leaves the pictures already shown; updateEmptyState then decides from
        // the item count.
        if (!tasks.isEmpty()) {
            taskListAdapter.setItems(tasks);
        }
        updateEmptyState();
    }

    /** The load has ended: the loading views hide, and the empty view shows while no picture is listed. */
    public final void updateEmptyState() {
        // Every ended load clears the refresh state, whether it succeeded or not.
        isRefreshing = false;
        loadingView.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        // Decided from what the adapter holds, not from the last result.
        boolean empty = taskListAdapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvTaskList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK: the purchase on the promotion screen unlocks the waiting picture.
        if (resultCode == -1 && requestCode == REQUEST_CODE_PROMOTION) {
            PaintingTaskBrief task = pendingTask;
            if (task == null) {
                return;
            }
            // Cleared before opening, so a repeated result cannot open the picture twice.
            pendingTask = null;
            openTask(task);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The unlock wait is cancelled, so it cannot show an ad or a toast after the screen is
        // gone.
        if (unlockTimer != null) {
            unlockTimer.cancel();
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing.
        if (intent == null) {
            return;
        }
        // The ad-click check runs on every intent before it is started.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
