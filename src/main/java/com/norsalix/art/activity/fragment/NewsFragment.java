/*
 * Shows a news feed in a RecyclerView and sends taps on its items to dialogs or other screens.
 * onCreate copies the ids of tasks being processed into processingTaskIds and reads the optional
 * news_key argument. onViewCreated builds the adapter around adapterListener, fills it with
 * placeholder rows, and observes the shared news source, replacing the list on each successful
 * non-empty emission. That observer also scrolls once to the item matching newsKey and, when deep
 * links are on, to the item named by the key_move_to_subpage_key argument. The listener's handlers
 * check processingTaskIds, reward age, feature flags and event lock state before they open
 * anything.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DispatchListener;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.EventLockViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.NewsAdapter;
import com.norsalix.art.activity.fragment.NewsItemListener;
import com.ixvonix.lib.NewsLikeCallback;
import com.ixvonix.lib.NewsScrollRunnable;
import com.ixvonix.lib.NewsViewModel;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.ResourceStatus2;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.NewsReward;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NewsFragment extends BaseFragment {
    /**
     * Equals the simple class name and serves as the log tag when a tapped Done task is still
     * processing.
     */
    public static final String TAG = NewsFragment.class.getSimpleName();

    /**
     * Number of placeholder rows shown until the first real news list arrives.
     */
    private static final int NEWS_LIST_LOADING_ITEM_COUNT = 10;

    /**
     * Set in onViewCreated and left null if no activity is attached at that point, so every use
     * null-checks it.
     */
    @Nullable
    public NewsAdapter adapter;
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * NewsViewModel is resolved lazily from this fragment's own store; getNewsViewModel() forces
     * its creation.
     */
    @NotNull
    public final ViewModelLazy newsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NewsViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

    /**
     * EventLockViewModel is resolved lazily and read only in onEventClick to tell whether events
     * are locked.
     */
    @NotNull
    public final ViewModelLazy eventViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventLockViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

    /**
     * Ids of tasks now being processed, replaced as a whole from PuzzleDetailViewModel; taps on
     * these tasks only write a log line.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    /**
     * Id of the news item to jump to once; the empty string means there is no target.
     */
    @NotNull
    public String newsKey = "";
    /**
     * Set after the first successful load with a non-empty newsKey, whether or not the item was
     * found, so later reloads never jump again.
     */
    public boolean hasScrolledToNews;

    @Override
    public final void scrollToTop() {
        // Does nothing until onViewCreated has found the RecyclerView.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public final NewsViewModel getNewsViewModel() {
        // Every caller here ignores the result and calls this only to make sure the view model
        // exists.
        return (NewsViewModel) this.newsViewModel.getValue();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and observed with the fragment as owner, not
        // the view, so tracking continues across view recreation.
        LiveData processingLiveData = new ViewModelProvider(this).get(PuzzleDetailViewModel.class).getProcessingIds();
        final class ProcessingIdsUpdater extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Set set = (Set) o;
                // Clearing before addAll makes the set match the latest emission exactly, so ids
                // that finished processing become tappable again.
                NewsFragment.this.processingTaskIds.clear();
                Set ids = NewsFragment.this.processingTaskIds;
                Intrinsics.checkNotNullExpressionValue(set, "set");
                ids.addAll(set);
                return Unit.INSTANCE;
            }

            public ProcessingIdsUpdater() {
                super(1);
            }
        }
        processingLiveData.observe(this, new FunctionObserver(new ProcessingIdsUpdater()));

        Bundle arguments = getArguments();
        String key = arguments != null ? arguments.getString("news_key") : null;
        // A missing arguments bundle and a missing key both give "", which disables the one-time
        // jump.
        this.newsKey = key == null ? "" : key;
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_news_module, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The adapter exists only after onViewCreated, so a pause before that skips the sync.
        NewsAdapter newsAdapter = this.adapter;
        if (newsAdapter != null) {
            newsAdapter.syncHeartAndRewardLists();
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity parentActivity;

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity it = getActivity();
        // With no activity, the method returns before any view, adapter or observer is set up.
        if (it == null) {
            return;
        }
        parentActivity = it;

        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_news_list);
        // adapterListener is a field set at construction, so it is ready to hand to the adapter
        // here.
        this.adapter = new NewsAdapter(parentActivity, this.adapterListener);

        Application application = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
        EventListViewModel eventListViewModel = new ViewModelProvider(this, new EventListViewModelFactory(application)).get(EventListViewModel.class);
        // Only forces the NewsViewModel to be created; the value is unused.
        getNewsViewModel();
        PaintingTaskManager.STORE.getClass();
        // The list comes from the shared PaintingTaskStore news source, not from the view model.
        LiveData newsLiveData = PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().liveData;
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so recreating the view does not stack observers.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class NewsListUpdater extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Resource result = (Resource) o;
                List list = (List) result.data;
                // Loading, failed, null or empty emissions change nothing, leaving the
                // placeholders or previous list and the refresh spinner as they were.
                if (list != null && result.status == ResourceStatus2.SUCCESS && !list.isEmpty()) {
                    SwipeRefreshLayout swipeRefreshLayout = NewsFragment.this.swipeRefreshLayout;
                    int subPageIndex = 0;
                    if (swipeRefreshLayout != null) {
                        // The spinner from a swipe refresh is stopped only by a successful,
                        // non-empty load.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    NewsAdapter newsAdapter2 = NewsFragment.this.adapter;
                    if (newsAdapter2 != null) {
                        // The whole list is replaced and a full data change is signalled, since no
                        // item diff is computed.
                        newsAdapter2.newsList.clear();
                        newsAdapter2.newsList.addAll(list);
                        newsAdapter2.notifyDataSetChanged();
                    }
                    if (NewsFragment.this.newsKey.length() > 0) {
                        NewsFragment fragment = NewsFragment.this;
                        if (!fragment.hasScrolledToNews) {
                            // Linear search for newsKey: with ids [a, b, c] and newsKey "c", index
                            // ends at 2; with no match it ends at -1.
                            Iterator iterator = list.iterator();
                            int index = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(((NewsInfo) iterator.next()).getId(), fragment.newsKey)) {
                                    break;
                                }
                                index++;
                            }

                            // A match at position 0 is skipped because the list already starts
                            // there, and -1 is skipped as no match.
                            if (index > 0 && index < list.size()) {
                                RecyclerView recyclerView = fragment.recyclerView;
                                if (recyclerView != null) {
                                    // Posting runs the scroll after the RecyclerView has handled
                                    // the data change notified just above.
                                    recyclerView.post(new NewsScrollRunnable(fragment, index, 0));
                                }
                            }
                            fragment.hasScrolledToNews = true;
                        }
                    }

                    Boolean enableDeepLink = BooleanConstants.enableDeepLink;
                    Intrinsics.checkNotNullExpressionValue(enableDeepLink, "enableDeepLink");
                    if (enableDeepLink.booleanValue()) {
                        // Deep-link jumps read their target from the arguments on each successful
                        // load until that argument is removed.
                        NewsFragment fragment = NewsFragment.this;
                        Bundle arguments = fragment.getArguments();
                        if (arguments != null) {
                            String targetSubPageKey = arguments.getString("key_move_to_subpage_key");
                            if (targetSubPageKey == null) {
                                targetSubPageKey = "";
                            }

                            // Same search as for newsKey; subPageIndex starts at 0 from its
                            // declaration, and unlike the newsKey jump, a match at position 0 is
                            // still scrolled to.
                            Iterator iterator = list.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    subPageIndex = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(((NewsInfo) iterator.next()).getId(), targetSubPageKey)) {
                                    break;
                                }
                                subPageIndex++;
                            }
                            if (subPageIndex != -1) {
                                RecyclerView recyclerView = fragment.recyclerView;
                                if (recyclerView != null) {
                                    recyclerView.post(new NewsScrollRunnable(fragment, subPageIndex, 1));
                                }
                            }
                            // Removing the key makes the jump one-time, even when no item matched.
                            arguments.remove("key_move_to_subpage_key");
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public NewsListUpdater() {
                super(1);
            }
        }
        newsLiveData.observe(viewLifecycleOwner, new FunctionObserver(new NewsListUpdater()));

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // Kept in a field so the news observer can stop the refresh spinner.
        this.swipeRefreshLayout = swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new DispatchListener(this, 15));
        }

        getNewsViewModel();
        // Placeholders carry the id "invalid_id" and the current time in seconds; the first
        // successful load replaces them all.
        List<NewsInfo> loadingNewsList = new ArrayList<>();
        for (int i = 0; i < NEWS_LIST_LOADING_ITEM_COUNT; i++) {
            long now = System.currentTimeMillis() / 1000;
            loadingNewsList.add(new NewsInfo("invalid_id", 0, null, null, 0L, null, null, null, 0, null, null, null, now, null, false, 28396, null));
        }
        NewsAdapter newsAdapter = this.adapter;
        if (newsAdapter != null) {
            newsAdapter.newsList.clear();
            newsAdapter.newsList.addAll(loadingNewsList);
            newsAdapter.notifyDataSetChanged();
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The adapter is attached only after it holds the placeholders, so the first layout
            // already shows them.
            recyclerView.setAdapter(this.adapter);
        }
    }

    @NotNull
    public final NewsItemListener adapterListener = new NewsItemListener() {
        @Override
        public final void onTaskClick(@NotNull PaintingTaskBrief task) {
            // Done tasks open the detail dialog, others start a painting screen; both paths ignore
            // tasks still in processingTaskIds.
            if (task.getExecuteStatus() == ExecuteStatus.Done) {
                NewsFragment newsFragment = NewsFragment.this;
                String taskId = task.getId();
                if (newsFragment.processingTaskIds.contains(taskId)) {
                    LogUtil.publishConcatenated("Task ", taskId, " is in processing.", NewsFragment.TAG);
                } else {
                    FragmentActivity parentActivity = newsFragment.getActivity();
                    if (parentActivity != null) {
                        TaskDetailDialog taskDetailDialog = TaskDetailDialog.Factory.newInstance(taskId, null, 6);
                        // Not cancelable, so back presses and outside taps do not dismiss it.
                        taskDetailDialog.setCancelable(false);
                        FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                        taskDetailDialog.show(supportFragmentManager, "task_detail_dialog");
                    }
                }
            } else {
                NewsFragment newsFragment = NewsFragment.this;
                FragmentActivity parentActivity2 = newsFragment.getActivity();
                if (parentActivity2 != null) {
                    String taskId2 = task.getId();
                    if (newsFragment.processingTaskIds.contains(taskId2)) {
                        LogUtil.publishConcatenated("Task ", taskId2, " is in processing.", "NewsFragment");
                    } else {
                        // Launch order is jigsaw tasks first, then the new painting flow if its
                        // flag is on, then PaintingTaskActivity; the first two return early.
                        if (task.isJigsaw()) {
                            String jigsawId = task.getId();
                            task.getJigsawIsLandscape();
                            // The return below marks the end of this
                            // branch.
                            JigsawLauncher.start(parentActivity2, jigsawId, "module_detail");
                            return;
                        }
                        if (FeatureFlags.isNewPaintingFlow()) {
                            LoginHelper.startLogin(parentActivity2, task.getId(), "module_detail");
                            return;
                        }
                        Intent intent = PaintingTaskActivity.createIntent(parentActivity2, task, "module_detail");
                        // Marks the painting screen as opened from the news page.
                        intent.putExtra("from", "news_page");
                        startActivityFromFragment(newsFragment, intent);
                    }
                }
            }
        }

        @Override
        public final void onRewardClick(@NotNull NewsInfo news) {
            FragmentActivity parentActivity = NewsFragment.this.getActivity();
            if (parentActivity == null) {
                return;
            }
            NewsReward reward = news.getReward();
            // A null reward passes this check and goes on to the age test.
            if (reward != null && reward.isAlreadyGet()) {
                ToastHelper.Companion.makeText(parentActivity, R.string.news_reward_already_get_tips, 0).show();
                return;
            }
            NewsFragment.this.getNewsViewModel();
            long date = news.getDate();
            // date is in seconds, so a reward can be claimed within 86400 seconds (24 hours) of
            // its news date. Example: news dated 90000 seconds ago fails and shows the
            // invalid-reward toast.
            if (System.currentTimeMillis() / 1000 - date <= 86400L) {
                NewsReward currentReward = news.getReward();
                if (currentReward != null) {
                    // The reward is marked claimed before any dialog appears, so a second tap gets
                    // the already-claimed toast even if the dialog was dismissed.
                    currentReward.setAlreadyGet(true);
                }
                NewsAdapter newsAdapter = NewsFragment.this.adapter;
                if (newsAdapter != null) {
                    String id = news.getId();
                    Intrinsics.checkNotNullParameter(id, "id");
                    // The adapter's rewardIds list stays free of duplicates.
                    if (!((ArrayList) newsAdapter.rewardIds.getValue()).contains(id)) {
                        ((ArrayList) newsAdapter.rewardIds.getValue()).add(id);
                    }
                }
                NewsReward rewardToShow = news.getReward();
                if (rewardToShow != null) {
                    // Type 0 opens a hint dialog, 1 an ad ticket dialog, 2 a props dialog, and 3 a
                    // coupon dialog; any other type records the claim but shows nothing.
                    int type = rewardToShow.getType();
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                if (type == 3) {
                                    BaseDialogFragment rewardDialogFragment = NewsRewardDialogFragment.Factory.newCouponDialog(rewardToShow.getValue());
                                    FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                                    rewardDialogFragment.show(supportFragmentManager, "news_page");
                                }
                            } else {
                                CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                                String eventId;
                                // Props go to the active card event, or to the empty id when no
                                // event is active.
                                if (activateEvent == null || (eventId = activateEvent.getId()) == null) {
                                    eventId = "";
                                }
                                BaseDialogFragment rewardDialogFragment = NewsRewardDialogFragment.Factory.newPropsDialog(rewardToShow.getValue(), eventId);
                                FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                                rewardDialogFragment.show(supportFragmentManager, "news_page");
                            }
                        } else {
                            BaseDialogFragment rewardDialogFragment = NewsRewardDialogFragment.Factory.newAdTicketDialog(rewardToShow.getValue());
                            FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                            rewardDialogFragment.show(supportFragmentManager, "news_page");
                        }
                    } else {
                        BaseDialogFragment rewardDialogFragment = NewsRewardDialogFragment.Factory.newHintDialog(rewardToShow.getValue());
                        FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                        rewardDialogFragment.show(supportFragmentManager, "news_page");
                    }
                }
            } else {
                ToastHelper.Companion.makeText(parentActivity, R.string.invalid_reward_tips, 0).show();
            }
        }

        @Override
        public final void onPromotionClick() {
            // Opens the promotion screen tagged with news_page as its source.
            FragmentActivity parentActivity = NewsFragment.this.getActivity();
            if (parentActivity == null) {
                return;
            }
            startActivityFromFragment(NewsFragment.this,
                    ChristmasPromotionActivity.IntentFactory.buildIntent(parentActivity, false, null, null, "news_page", 56));
        }

        @Override
        public final void onLikeClick(@NotNull String newsId) {
            // The null-check message names the parameter "key", though it holds the news id.
            Intrinsics.checkNotNullParameter(newsId, "key");
            NewsFragment.this.getNewsViewModel();
            PaintingTaskManager.STORE.getClass();
            PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().getClass();
            // Only sends the like-count upload asynchronously; NewsLikeCallback gets the response
            // and nothing local changes here.
            RequestManager.INSTANCE.getCommonApi().uploadNewsLikeCount(newsId).enqueue(new NewsLikeCallback());
        }

        @Override
        public final void onMoreTasksClick() {
            Fragment fragment = NewsFragment.this;
            // requireContext throws IllegalStateException when the fragment is detached, unlike
            // the activity checks in the other handlers.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            startActivityFromFragment(fragment,
                    PaintingTaskListActivity.createIntent(requireContext));
        }

        @Override
        public final void onBadgeClick(@NotNull String badgeId) {
            Intrinsics.checkNotNullParameter(badgeId, "badgeId");
            // With the badge feature switched off, badge taps do nothing.
            if (!BooleanConstants.enableBadgeNews) {
                return;
            }
            FragmentActivity parentActivity = NewsFragment.this.getActivity();
            if (parentActivity == null) {
                return;
            }
            BaseDialogFragment badgeDetailFragment = BadgeDetailFragment.Factory.newInstanceById(badgeId);
            FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
            badgeDetailFragment.show(supportFragmentManager, "news_page");
        }

        @Override
        public final void onCategoryClick(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            FragmentActivity parentActivity = NewsFragment.this.getActivity();
            // Opens the task list filtered by the tapped category key.
            if (parentActivity == null) {
                return;
            }
            startActivityFromContext(parentActivity,
                    PaintingTaskListActivity.createIntent(parentActivity, key));
        }

        @Override
        public final void onEventClick(@NotNull String eventId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            FragmentActivity parentActivity = NewsFragment.this.getActivity();
            if (parentActivity == null) {
                return;
            }
            // An event tap must pass the remote-config switch and then the lock check; each
            // failing case shows its own toast.
            if (!FirebaseRemoteConfigManager.Companion.getInstance(parentActivity).isEventTabShowEnabled()) {
                ToastHelper.Companion.makeText(parentActivity, R.string.news_reward_close_event_tips, 0).show();
                return;
            }
            EventLockViewModel viewModel = (EventLockViewModel) NewsFragment.this.eventViewModel.getValue();
            if (viewModel.isLocked(parentActivity)) {
                ToastHelper.Companion.makeText(parentActivity, R.string.news_reward_unlock_event_tips, 0).show();
            } else {
                startActivityFromContext(parentActivity,
                        PaintingTaskListActivity.Companion.newEventIntent(parentActivity, "news_page", eventId));
            }
        }

        @Override
        public final void onLinkClick(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            FragmentActivity parentActivity = NewsFragment.this.getActivity();
            if (parentActivity == null) {
                return;
            }
            NewsFragment.this.getNewsViewModel();
            try {
                // Uri.parse does no validation; when no app can handle the VIEW intent,
                // ActivityNotFoundException is caught and a no-browser toast is shown.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivityFromActivity(parentActivity, intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastHelper.Companion.makeText(parentActivity, R.string.toast_message_no_browser, 0).show();
            }
        }

        // The three launch helpers below log the call, return silently on a null intent, pass the
        // intent to BrandSafetyUtils.detectAdClick, and then start it from an activity, a context
        // or a fragment.
        public static void startActivityFromActivity(Activity activity, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            activity.startActivity(intent);
        }

        public static void startActivityFromContext(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            context.startActivity(intent);
        }

        public static void startActivityFromFragment(Fragment fragment, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            fragment.startActivity(intent);
        }
    };
}
