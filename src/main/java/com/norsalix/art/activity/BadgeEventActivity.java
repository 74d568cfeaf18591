/*
 * Shows one badge event, chosen by the "id" intent extra, as a screen with up to six painting
 * tasks plus share and download buttons. onCreate finishes at once without an id; otherwise it
 * observes the event's LiveData from the painting task store, and EventStatusCallback does the
 * real setup when a load succeeds: it binds views, loads background images, wires listeners,
 * observes processing ids and unlock task info, then fills the task slots. On a failed load it
 * toasts, refreshes the event cache and finishes. updateButtons picks enabled or disabled button
 * and badge images and runs after setup and on every resume.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.functions.Function0;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickRouter;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import com.ixvonix.lib.DetailUpdateHandler;
import com.ixvonix.lib.BadgeEventCache;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.InvalidStateException;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.Resource;
import kotlin.coroutines.Continuation;
import com.ixvonix.lib.TaskUpdateHandler;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.BadgeEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgeEventActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer.
     */
    public static final int INITIAL_INDEX;
    @Nullable
    public BadgeEventInfo badgeEventInfo;
    /**
     * Assigned in onCreate before the event observer is registered, so it is already set whenever
     * updateButtons gets past its badgeEventInfo check.
     */
    public BillingViewModel billingViewModel;
    /**
     * The view fields below are bound only inside the success branch of the event callback;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    public ConstraintLayout clContainer;
    public ConstraintLayout clTasks;
    public View vClose;
    public EventListViewModel eventListViewModel;
    public View loadingView;
    public PuzzleViewModel taskViewModel;
    public View vBadge;
    public View vBanner;
    public View vDownload;
    public View vShare;
    @NotNull
    public final LinkedHashSet finishedTaskIds = new LinkedHashSet();
    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList();
    @NotNull
    public AdLoader renderer = AdSpaceRegistry.getUnlockSpace();
    @NotNull
    public final ClickRouter taskClickListener;
    /**
     * The six fixed task slots; entries 0 to 5 of the event's resource list are mapped onto them
     * in order.
     */
    public BadgeEventTaskView taskView1;
    public BadgeEventTaskView taskView2;
    public BadgeEventTaskView taskView3;
    public BadgeEventTaskView taskView4;
    public BadgeEventTaskView taskView5;
    public BadgeEventTaskView taskView6;

    static {
        INITIAL_INDEX = 0;
        new BadgeEventActivity.Companion();
    }

    public BadgeEventActivity() {
        // Built here because the router needs this activity instance.
        taskClickListener = new ClickRouter(this, 4);
    }

    /**
     * Starts an activity only when the intent is non-null, first passing it to the brand-safety
     * click check tagged "bolts"; a null intent is silently ignored.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            context.startActivity(intent);
        }
    }

    /**
     * Hides the loading overlay with visibility 8 (GONE); it throws if called before the event
     * callback has bound loadingView.
     */
    public static final void hideLoadingView(BadgeEventActivity activity) {
        View view = activity.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        } else {
            view.setVisibility(8);
        }
    }

    /**
     * Opens the painting screen for a task unless its id is in finishedTaskIds. When FeatureFlags
     * reports the task locked, only the login helper is called and the method returns.
     */
    public final void openTask(PaintingTaskBrief brief) {
        String taskId = brief.getId();
        // The processing check comes first, so a task that is both in processing and locked only
        // gets a log line and no login prompt.
        if (this.finishedTaskIds.contains(taskId)) {
            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", "BadgeEventActivity");
        } else if (FeatureFlags.isTaskLocked()) {
            // Locked tasks go to login with the task id and the "badge_event" source instead of
            // opening the painting screen.
            LoginHelper.startLogin(this, taskId, "badge_event");
            return;
        } else {
            safeStartActivity(this, PaintingTaskActivity.Companion.createIntent(this, brief, "badge_event"));
        }
    }

    /**
     * Enables share and download when every task is finished or, failing that, when the user is
     * subscribed. Each image URL (button face, download face, top badge) is then chosen from the
     * bright/enabled or gray/unable variant. Example: two of six tasks done and no subscription
     * gives disabled buttons, the unable images and the gray badge; after the last task is done
     * the next resume switches all three to the bright set. Without loaded event info nothing
     * changes.
     */
    public final void updateButtons() {
        BadgeEventInfo info = this.badgeEventInfo;
        if (info != null) {
            boolean enabled;
            if (info.isFinishedAllTasks()) {
                enabled = true;
            } else {
                BillingViewModel viewModel = this.billingViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                    throw null;
                }

                // Subscription is asked through the static check with this activity; the view
                // model field is only checked for initialization.
                enabled = BillingViewModel.isSubscribed(this);
            }

            View view = this.vShare;
            String image = null;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vShare");
                throw null;
            } else {
                view.setEnabled(enabled);
                view = this.vDownload;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vDownload");
                    throw null;
                } else {
                    view.setEnabled(enabled);
                    if (enabled) {
                        image = info.getBadgeStartButton();
                    } else {
                        if (enabled) {
                            throw new InvalidStateException();
                        }

                        image = info.getBadgeStartButtonUnable();
                    }

                    // A null URL leaves the view's current background unchanged.
                    if (image != null) {
                        view = this.vShare;
                        if (view != null) {
                            ImageLoader.loadBackground(view, image);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vShare");
                            throw null;
                        }
                    }

                    if (enabled) {
                        image = info.getBadgeDownloadButton();
                    } else {
                        if (enabled) {
                            throw new InvalidStateException();
                        }

                        image = info.getBadgeDownloadButtonUnable();
                    }

                    if (image != null) {
                        view = this.vDownload;
                        if (view != null) {
                            ImageLoader.loadBackground(view, image);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vDownload");
                            throw null;
                        }
                    }

                    if (enabled) {
                        image = info.getBadgeTopImgBright();
                    } else {
                        if (enabled) {
                            throw new InvalidStateException();
                        }

                        image = info.getBadgeTopImgGray();
                    }

                    // The top badge image switches with the same enabled flag, not with the
                    // subscription alone.
                    if (image != null) {
                        view = this.vBadge;
                        if (view != null) {
                            ImageLoader.loadBackground(view, image);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vBadge");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before the callback runs findViewById on it.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_badge_event);
        Intent intent = this.getIntent();
        String stringExtra;
        // A missing intent is handled like a missing id, which leads to finish below.
        if (intent != null) {
            stringExtra = intent.getStringExtra("id");
        } else {
            stringExtra = null;
        }

        if (stringExtra != null) {
            // Both view models are scoped to this activity and created only when an id is present.
            this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            Application application = this.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            // The event list view model needs the Application, so it is built through a factory.
            EventListViewModelFactory factory = new EventListViewModelFactory(application);
            this.eventListViewModel = new ViewModelProvider(this, factory).get(EventListViewModel.class);
            PaintingTaskManager.STORE.getClass();
            // Event data for this key, wrapped in a Resource whose status drives the callback
            // below.
            LiveData data = PaintingTaskManager.PaintingTaskStore.getBadgeEventLiveData(stringExtra);
            String eventKey = stringExtra;
            // Runs for every emission of the event LiveData; each successful emission repeats the
            // whole binding and slot filling.
            final class EventStatusCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object value) {
                    // Status 0 means the event was loaded, 1 means fetching it failed.
                    int ordinal = ((Resource) value).status.ordinal();
                    // Statuses other than 0 and 1 leave the screen untouched, so the loading view
                    // stays visible.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ToastHelper.Companion.makeText(BadgeEventActivity.this,
                                    R.string.toast_message_failed_to_fetch_picture, 1).show();
                            if (BadgeEventActivity.this.eventListViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("eventListViewModel");
                                throw null;
                            }
                            String key = eventKey;
                            Intrinsics.checkNotNullParameter(key, "key");
                            PaintingTaskManager.STORE.getClass();
                            // The cache for the same key, if any, is refreshed with true before
                            // the screen closes, so a later open may load again.
                            BadgeEventCache source = (BadgeEventCache) PaintingTaskManager.badgeEventCaches.get(key);
                            if (source != null) {
                                source.refresh(true);
                            }
                            BadgeEventActivity.this.finish();
                        }
                    } else {
                        // The event is re-read by key from BadgeEventInfo rather than taken from
                        // the Resource; a missing event closes the screen.
                        BadgeEventActivity.this.badgeEventInfo = BadgeEventInfo.Companion.getEvent(eventKey);
                        BadgeEventActivity activity = BadgeEventActivity.this;
                        if (activity.badgeEventInfo == null) {
                            activity.finish();
                        } else {
                            Intent startIntent = activity.getIntent();
                            if (startIntent != null) {
                                // The show event is logged only when the launcher supplied
                                // "extra_from"; its parameters carry the event key and that
                                // source.
                                String from = startIntent.getStringExtra("extra_from");
                                if (from != null) {
                                    String key = eventKey;
                                    Bundle params = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("eventKey",
                                            key, "from", from);
                                    EventLogger.logEvent(params, "BadgeEvent_show");
                                }
                            }
                            BadgeEventActivity activity1 = BadgeEventActivity.this;
                            BadgeEventInfo info = activity1.badgeEventInfo;
                            int index = 0;
                            if (info != null) {
                                info.recordShownGuideDialog();
                                // Views are bound here instead of onCreate, so nothing touches
                                // them before an event has loaded.
                                View view = activity1.findViewById(R.id.cl_container);
                                Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cl_container)");
                                activity1.clContainer = (ConstraintLayout) view;
                                View view1 = activity1.findViewById(R.id.v_banner);
                                Intrinsics.checkNotNullExpressionValue(view1, "findViewById(R.id.v_banner)");
                                activity1.vBanner = view1;
                                View view2 = activity1.findViewById(R.id.v_badge);
                                Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.v_badge)");
                                activity1.vBadge = view2;
                                View view3 = activity1.findViewById(R.id.v_share);
                                Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.v_share)");
                                activity1.vShare = view3;
                                View view4 = activity1.findViewById(R.id.v_download);
                                Intrinsics.checkNotNullExpressionValue(view4, "findViewById(R.id.v_download)");
                                activity1.vDownload = view4;
                                View view5 = activity1.findViewById(R.id.cl_tasks);
                                Intrinsics.checkNotNullExpressionValue(view5, "findViewById(R.id.cl_tasks)");
                                activity1.clTasks = (ConstraintLayout) view5;
                                View view6 = activity1.findViewById(R.id.badge_event_task_1);
                                Intrinsics.checkNotNullExpressionValue(view6, "findViewById(R.id.badge_event_task_1)");
                                activity1.taskView1 = (BadgeEventTaskView) view6;
                                View view7 = activity1.findViewById(R.id.badge_event_task_2);
                                Intrinsics.checkNotNullExpressionValue(view7, "findViewById(R.id.badge_event_task_2)");
                                activity1.taskView2 = (BadgeEventTaskView) view7;
                                View view8 = activity1.findViewById(R.id.badge_event_task_3);
                                Intrinsics.checkNotNullExpressionValue(view8, "findViewById(R.id.badge_event_task_3)");
                                activity1.taskView3 = (BadgeEventTaskView) view8;
                                View view9 = activity1.findViewById(R.id.badge_event_task_4);
                                Intrinsics.checkNotNullExpressionValue(view9, "findViewById(R.id.badge_event_task_4)");
                                activity1.taskView4 = (BadgeEventTaskView) view9;
                                View view10 = activity1.findViewById(R.id.badge_event_task_5);
                                Intrinsics.checkNotNullExpressionValue(view10, "findViewById(R.id.badge_event_task_5)");
                                activity1.taskView5 = (BadgeEventTaskView) view10;
                                View view11 = activity1.findViewById(R.id.badge_event_task_6);
                                Intrinsics.checkNotNullExpressionValue(view11, "findViewById(R.id.badge_event_task_6)");
                                activity1.taskView6 = (BadgeEventTaskView) view11;
                                View view12 = activity1.findViewById(R.id.v_close);
                                Intrinsics.checkNotNullExpressionValue(view12, "findViewById(R.id.v_close)");
                                activity1.vClose = view12;
                                View view13 = activity1.findViewById(R.id.loading);
                                Intrinsics.checkNotNullExpressionValue(view13, "findViewById(R.id.loading)");
                                activity1.loadingView = view13;
                                // Each of the three backgrounds is optional; a null URL keeps the
                                // layout's own background.
                                String badgeBg = info.getBadgeBg();
                                if (badgeBg != null) {
                                    ConstraintLayout clContainer = activity1.clContainer;
                                    if (clContainer == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                                        throw null;
                                    }
                                    ImageLoader.loadBackground(clContainer, badgeBg);
                                }
                                String badgeTopBg = info.getBadgeTopBg();
                                if (badgeTopBg != null) {
                                    View vBanner = activity1.vBanner;
                                    if (vBanner == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vBanner");
                                        throw null;
                                    }
                                    ImageLoader.loadBackground(vBanner, badgeTopBg);
                                }
                                String badgeBgArea = info.getBadgeBgArea();
                                if (badgeBgArea != null) {
                                    ConstraintLayout clTasks = activity1.clTasks;
                                    if (clTasks == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clTasks");
                                        throw null;
                                    }
                                    ImageLoader.loadBackground(clTasks, badgeBgArea);
                                }
                                View vShare = activity1.vShare;
                                if (vShare == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vShare");
                                    throw null;
                                }
                                // Share and download listeners both receive the event info, so
                                // their actions use the event loaded at this moment.
                                vShare.setOnClickListener(new ItemClickListener(0, activity1, info));
                                View vDownload = activity1.vDownload;
                                if (vDownload == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vDownload");
                                    throw null;
                                }
                                vDownload.setOnClickListener(new ItemClickListener(14, activity1, info));
                                View vClose = activity1.vClose;
                                if (vClose == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vClose");
                                    throw null;
                                }
                                vClose.setOnClickListener(new ClickDispatcher(activity1, 7));
                                // Processing ids from the detail view model are pushed to
                                // DetailUpdateHandler for as long as this activity's lifecycle
                                // allows.
                                LiveData detailData = new ViewModelProvider(activity1).get(PuzzleDetailViewModel.class).getProcessingIds();
                                DetailUpdateHandler detailHandler = new DetailUpdateHandler(activity1);
                                detailData.observe(activity1, new LambdaObserver(detailHandler));
                                // taskViewModel is assigned inline and its unlock task LiveData is
                                // observed through TaskUpdateHandler.
                                LiveData taskData = (activity1.taskViewModel = new ViewModelProvider(activity1).get(PuzzleViewModel.class)).getUnlockTaskInfoLiveData();
                                TaskUpdateHandler taskHandler = new TaskUpdateHandler(activity1);
                                taskData.observe(activity1, new LambdaObserver(taskHandler));
                            }
                            // Must follow view binding, since updateButtons reads vShare,
                            // vDownload and vBadge.
                            BadgeEventActivity.this.updateButtons();
                            BadgeEventActivity.hideLoadingView(BadgeEventActivity.this);
                            BadgeEventActivity activity2 = BadgeEventActivity.this;
                            BadgeEventInfo eventInfo = activity2.badgeEventInfo;
                            if (eventInfo != null) {
                                // index counts entries of the resource list and selects the slot
                                // for each.
                                for (Object item : eventInfo.getResList()) {
                                    int nextIndex = index + 1;
                                    // Guards against the counter wrapping past Integer.MAX_VALUE.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    PaintingTaskBrief brief = (PaintingTaskBrief) item;
                                    // Brings the saved progress in line with task state: a task
                                    // whose status is Done but whose id is missing from the saved
                                    // finished set is recorded as done. Example: task "a" Done and
                                    // the set holding only "b" records "a"; a second pass finds
                                    // "a" in the set and records nothing.
                                    if (brief.getExecuteStatus() == ExecuteStatus.Done && !eventInfo.getBadgeEventSaveInfo()
                                            .getFinishedTaskIdSet().contains(brief.getId())) {
                                        eventInfo.recordTaskDone(brief.getId());
                                    }
                                    BadgeEventTaskView view;
                                    // Indices 0 to 5 pick taskView1 to taskView6; any later index
                                    // gets no view, so extra tasks are still synced for done state
                                    // but not shown. With eight entries, entries 6 and 7 are never
                                    // displayed.
                                    if (index != 0) {
                                        if (index != 1) {
                                            if (index != 2) {
                                                if (index != 3) {
                                                    if (index != 4) {
                                                        if (index != 5) {
                                                            view = null;
                                                        } else {
                                                            view = activity2.taskView6;
                                                            if (view == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("taskView6");
                                                                throw null;
                                                            }
                                                        }
                                                    } else {
                                                        view = activity2.taskView5;
                                                        if (view == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("taskView5");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    view = activity2.taskView4;
                                                    if (view == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("taskView4");
                                                        throw null;
                                                    }
                                                }
                                            } else {
                                                view = activity2.taskView3;
                                                if (view == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("taskView3");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            view = activity2.taskView2;
                                            if (view == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView2");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        view = activity2.taskView1;
                                        if (view == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("taskView1");
                                            throw null;
                                        }
                                    }
                                    // Each shown slot gets its task, the event and the shared
                                    // router.
                                    if (view != null) {
                                        view.setTask(brief);
                                        view.setBadgeEvent(eventInfo);
                                        view.setOnClickListener(activity2.taskClickListener);
                                    }
                                    index = nextIndex;
                                }
                                Iterable resList = eventInfo.getResList();
                                // Presized to the list's size, or 10 when the size is not known.
                                ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resList, 10));
                                for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) resList) {
                                    list.add(brief.getId());
                                }
                                // Saves the event's task ids in resource list order.
                                eventInfo.updateTaskIdList(list);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                public EventStatusCallback() {
                    super(1);
                }
            }
            EventStatusCallback callback = new EventStatusCallback();
            // The observer is bound to this activity's lifecycle, so no callbacks arrive after
            // destruction.
            data.observe(this, new LambdaObserver(callback));
        } else {
            // Without an event id there is nothing to show, and no view models are created.
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ad loader when the screen is destroyed.
        this.renderer.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the ad loader as not resumed while the screen is in the background.
        this.renderer.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.renderer.isResumed = true;
        // Refreshes buttons on every return, so a subscription or finished task from another
        // screen is reflected; before the event loads this does nothing.
        this.updateButtons();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported to the touch tracker tagged "bolts" before normal dispatch.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

    public static final class Companion {
        /**
         * Inflates the poster layout with no parent and loads the image at url as a bitmap resized
         * to 600 by 800 into a BadgePosterTarget, which receives the poster view and the loaded
         * and failed callbacks.
         */
        public static final void loadPoster(Activity activity, String url, Function1 onLoaded, Function0 onFailed) {
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_badge_event_poster, null, false);
            BadgePosterTarget target = new BadgePosterTarget(view, onLoaded, onFailed);
            ((RequestBuilder) Glide.with((Context) activity).asBitmap().load(url).override(600, 800)).into(target);
        }

        @Nullable
        public static Object shareBadge(@NotNull FragmentActivity activity, @Nullable String imagePath, @NotNull Continuation continuation) {
            // Sharing needs an AppCompatActivity and a non-null image path; otherwise a short
            // share-failed toast is shown and Unit is returned at once. The share work runs on the
            // IO dispatcher, and the suspended marker is passed back when the coroutine suspends.
            if (activity instanceof AppCompatActivity && imagePath != null) {
                Object result = BuildersKt.withContext(Dispatchers.getIO(),
                        new BadgeShareCoroutine(activity, imagePath, null), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            ToastHelper.Companion.makeText(activity, R.string.toast_message_share_fail, 0).show();
            return Unit.INSTANCE;
        }

        @NotNull
        public static Intent createIntent(@NotNull FragmentActivity context, @NotNull EventItem event, @NotNull String from) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(event, "event");
            Intent intent = new Intent(context, BadgeEventActivity.class);
            intent.putExtra("id", event.getId());
            intent.putExtra("extra_from", from);
            return intent;
        }
    }
}
