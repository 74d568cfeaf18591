/*
 * Bundles many small callbacks into one class whose two final fields, an int id and an untyped
 * target, are set at construction and decide at call time which behaviour runs and what it acts
 * on. Module lists are refreshed by merging stored execute states into their items, with one
 * signal emitted between the status pass and the count pass before the emitter completes. Content
 * committed by an input method is turned into a ContentInfoCompat for a view, and pull-to-refresh
 * is sent to one of several screens. An analytics listener is registered once a provider appears,
 * and task results from a latch, a messaging reply and a config activation are handled. The other
 * methods mostly hand the target and argument to one call.
 */
package androidx.core.view.inputmethod;

import com.ixvonix.lib.EventLogger;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import kotlin.text.Charsets;
import com.ixvonix.lib.PlayerHolder;
import com.ixvonix.lib.FbEventListViewModel;
import com.ixvonix.lib.BaseException;
import com.ixvonix.lib.RolloutsState;
import com.ixvonix.lib.Signal;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.RolloutsSubscriber;
import com.ixvonix.lib.EmptyMarkerOne;
import com.ixvonix.lib.ConsentHelper;
import com.ixvonix.lib.RolloutsSubscriptionHandler;
import com.ixvonix.lib.StateHolder2;
import com.ixvonix.lib.EmitterObservable;
import com.ixvonix.lib.ConfigHolder;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.DelegatingRunnable2;
import com.ixvonix.lib.LoadException;
import com.ixvonix.lib.ListenerTarget;
import com.ixvonix.lib.TimedTask;
import com.ixvonix.lib.BlockingEventLogger;
import com.ixvonix.lib.EmitterSource;
import com.ixvonix.lib.VideoSize2;
import com.ixvonix.lib.DebugLog;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.SessionEvent;
import com.ixvonix.lib.AnalyticsEventBridge;
import com.ixvonix.lib.RateUsDialog;
import com.ixvonix.lib.EventGDTLogger;
import com.ixvonix.lib.SessionEvents;
import com.ixvonix.lib.MediaMetadata2;
import com.ixvonix.lib.StatusViewModel;
import com.ixvonix.lib.BreadcrumbEventReceiver;
import com.ixvonix.lib.BreadcrumbConsumer;
import com.ixvonix.lib.Mapper;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.ClientFactory;
import com.ixvonix.lib.PlayerEventListener;
import com.ixvonix.lib.TaskRunner;
import com.ixvonix.lib.BlockingRunner;
import com.ixvonix.lib.ResultPipeline;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.AnalyticsMessageRouter;
import com.ixvonix.lib.ModuleEventInfo;
import com.ixvonix.lib.ModuleEventInfoDao;
import com.ixvonix.lib.ConfigFileStorage;
import com.ixvonix.lib.Invoker;
import com.ixvonix.lib.PlayerController;
import com.ixvonix.lib.MessagingRpc;
import com.ixvonix.lib.FbEventListFragment;
import com.ixvonix.lib.Provider2;
import com.ixvonix.lib.ModuleModel;
import com.ixvonix.lib.ExecutorUtils;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.RemoteConfigClient;
import com.ixvonix.lib.RetryPolicy2;
import com.ixvonix.lib.ModuleListResource;
import com.ixvonix.lib.Source;
import com.ixvonix.lib.DisposedSentinel;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.renlarix.videoplayer.controller.ExternalFullscreenControlBridge;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.util.fi.Predicate;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many listener interfaces. Each method casts target to the type it needs, and
 * the switch methods also branch on callbackId, so a target of the wrong type fails with
 * ClassCastException at the cast.
 */
public final class ContextualCallback implements InputConnectionCompat.OnCommitContentListener, BlockingRunner.Task2, PlayerHolder.Callback, Invoker.EventListener2, ResultPipeline.Stage, TaskRunner.Work, TimedTask.Observer2, Source.Listener, Continuation, SuccessContinuation, Mapper, ExternalFullscreenControlBridge, OnAdInspectorClosedListener, SwipeRefreshLayout.OnRefreshListener, RateUsDialog.Listener, ConsentInformation.OnConsentInfoUpdateFailureListener, EmitterSource, Predicate, Request.Body {
    // Selects which of the callback behaviours below this instance performs.
    public final int callbackId;
    /**
     * The object each callback acts on, or the payload it forwards. Its runtime type must match
     * whatever the invoked method casts it to.
     */
    public final Object target;

    /**
     * Stores both values as given and checks neither, so a target whose type does not suit the id
     * fails only when a callback runs.
     */
    public ContextualCallback(Object target, int callbackId) {
        this.callbackId = callbackId;
        this.target = target;
    }

    /**
     * Fills in execute statuses and completion counts on the items of the target ModuleList. Items
     * are changed through their setters rather than copied, so anyone holding the same item
     * objects sees the new values.
     */
    @Override // com.ixvonix.lib.EmitterSource
    public final void refreshModuleStates(EmitterObservable.Emitter emitter) {
        ModuleList moduleList = (ModuleList) this.target;
        int resourceFlag = ModuleListResource.flag;
        // Throws when target is null, before any sorting or database reads happen.
        Intrinsics.checkNotNullParameter(moduleList, "$moduleList");
        // The list read here is replaced by a sorted copy on the next line; the later loops read
        // the sorted list through getModulesList().
        List<com.norsalix.art.model.Module> modulesList = moduleList.getModulesList();
        // Sorting comes first so both passes below walk the modules in priority order.
        moduleList.setModulesList(CollectionsKt.sortedWith(modulesList, new ModuleListResource.ModulePriorityComparator<>()));
        for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
            // Every item in a module of type 5 gets task type 1, whatever it held before. This
            // runs even when no execute states exist and nothing is emitted later.
            if (module.getModuleType() == 5) {
                for (PaintingTaskBrief paintingTaskBrief : module.getItems()) {
                    paintingTaskBrief.setTaskType(1);
                }
            }
        }
        PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.instance;
        // Database states. The loop below casts this result to ArrayList, so any other List type
        // would fail there.
        List dbAllExecuteStates = PaintingTaskHelper.getAllExecuteStates();
        // Keep only the first state recorded for each id.
        HashSet seenIds = new HashSet();
        ArrayList distinctStates = new ArrayList();
        // For example, states with ids a, b, a leave two entries: the first a and b.
        for (Object item : (ArrayList) dbAllExecuteStates) {
            if (seenIds.add(((ExecuteState) item).executeStateId)) {
                distinctStates.add(item);
            }
        }
        // Client-side states. For each item, FeatureFlags.isEnabled() below picks whether this
        // list or the database list is searched.
        Iterable clientStates = ClientFactory.loadExecuteStates();
        // Client states are de-duplicated the same way. The first state per id wins, so a later
        // duplicate never overrides it.
        HashSet seenClientIds = new HashSet();
        ArrayList distinctClientStates = new ArrayList();
        for (Object item : clientStates) {
            if (seenClientIds.add(((ExecuteState) item).executeStateId)) {
                distinctClientStates.add(item);
            }
        }
        // With no stored states in either list, nothing is merged and nothing is emitted; the
        // emitter only completes.
        if (!distinctStates.isEmpty() || !distinctClientStates.isEmpty()) {
            // First pass, statuses only. An item takes the status and update time of the first
            // state whose id equals its own. An item with no match keeps its current status and
            // time.
            for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
                for (PaintingTaskBrief brief : module.getItems()) {
                    // Items in types 1, 10000 and 2 take no execute status; their count is reset
                    // to -1 here and set again in the second pass.
                    if (module.getModuleType() == 1 || module.getModuleType() == 10000 || module.getModuleType() == 2) {
                        brief.setCompleteCount(-1);
                    } else if (!FeatureFlags.isEnabled()) {
                        // Flag off: a linear scan of the database states for each item, so the
                        // cost grows with the number of items times the number of states.
                        Iterator iterator = distinctStates.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            ExecuteState executeState = (ExecuteState) iterator.next();
                            if (Intrinsics.areEqual(brief.getId(), executeState.executeStateId)) {
                                brief.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                                brief.setLastUpdateTime(executeState.updatedTime);
                                break;
                            }
                        }
                    } else {
                        // Flag on: the same search against the client states instead.
                        Iterator iterator = distinctClientStates.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            ExecuteState executeState = (ExecuteState) iterator.next();
                            if (Intrinsics.areEqual(brief.getId(), executeState.executeStateId)) {
                                brief.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                                brief.setLastUpdateTime(executeState.updatedTime);
                                break;
                            }
                        }
                    }
                }
            }
            // A single empty-string signal after the statuses are merged and before the counts are
            // filled. Observers reacting to it see the statuses but not yet the new counts on the
            // same objects.
            emitter.onNext("");
            // Second pass, completion counts by module type. Items whose module type matches
            // neither branch keep whatever count they already had.
            for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
                for (PaintingTaskBrief brief : module.getItems()) {
                    // Types 6 and 9 also count downloaded tasks for the item id, like the three
                    // types reset in the first pass.
                    if (module.getModuleType() == 1 || module.getModuleType() == 10000 || module.getModuleType() == 2 || module.getModuleType() == 6 || module.getModuleType() == 9) {
                        PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
                        String id = brief.getId();
                        // getClass() here only forces a null check on STORE. The count itself
                        // comes from the static call on the next line.
                        store.getClass();
                        brief.setCompleteCount(PaintingTaskManager.PaintingTaskStore.countDownloadedTasks(id));
                    } else if (module.getModuleType() == 10) {
                        // Type 10 counts how many of the event's task ids have a Done state.
                        PaintingTaskHelper taskHelper = PaintingTaskHelper.instance;
                        String id = brief.getId();
                        Intrinsics.checkNotNullParameter(id, "id");
                        // Reads the event row from the database once for each type-10 item. A
                        // missing row leaves the count at 0.
                        ModuleEventInfo eventInfo = ((ModuleEventInfoDao) PaintingDaoProvider.Companion.getInstance().moduleEventInfoDao()).getById(id);
                        int count = 0;
                        if (eventInfo != null) {
                            // Event counts come only from database states; with the flag on, this
                            // path throws instead.
                            if (FeatureFlags.isEnabled()) {
                                throw new RuntimeException("Should not be here");
                            }
                            // Every matching pair of Done state and task id adds one. These states
                            // are not de-duplicated like the lists above, so for Done ids x and y
                            // and task ids [x, x, z] the count is 2, and a Done id listed twice in
                            // the states adds twice.
                            for (ExecuteState doneState : (ArrayList<ExecuteState>) PaintingTaskHelper.getExecuteStatesByStatus(ExecuteStatus.Done)) {
                                for (String taskId : (ArrayList<String>) eventInfo.getTaskIds()) {
                                    if (Intrinsics.areEqual(doneState.executeStateId, taskId)) {
                                        count++;
                                    }
                                }
                            }
                        }
                        // The count is always set, so a type-10 item with no event row ends with
                        // 0, not its old value.
                        brief.setCompleteCount(count);
                    }
                }
            }
        }
        // The finally block disposes the reference even when onComplete throws.
        if (!emitter.isDisposed()) {
            try {
                // Completion goes straight to the observer field. A disposed emitter gets no
                // completion and is not disposed again.
                emitter.observer.onComplete();
            } finally {
                DisposedSentinel.disposeReference(emitter);
            }
        }
    }

    /**
     * Turns the SessionEvent passed as obj into the UTF-8 bytes of its encoded text. Target must
     * be an EventGDTLogger, but it is only null-checked.
     */
    @Override // com.ixvonix.lib.Mapper
    public final Object apply(Object obj) {
        EventGDTLogger eventGDTLogger = (EventGDTLogger) this.target;
        SessionEvent sessionEvent = (SessionEvent) obj;
        eventGDTLogger.getClass();
        SessionEvents.INSTANCE.getClass();
        String encode = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        // Throws if the encoder returned null, so getBytes never runs on null.
        Intrinsics.checkNotNullExpressionValue(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        // The whole encoded event is written to the debug log before conversion.
        Log.d("EventGDTLogger", "Session Event: " + encode);
        // The charset is passed explicitly, so the bytes do not depend on the platform default.
        byte[] bytes = encode.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * Target must be the View that receives the content. Returns true only when the view consumes
     * all of it.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        boolean consumed = true;
        // When bit 1 of flags is set on API 25+, read permission is requested before anything
        // else. If that fails the commit is refused and the view never sees the content.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.mImpl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // Only read on this path; below API 25 or with bit 1 clear the extras bundle passes on
            // as given, which may be null.
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.mImpl.getInputContentInfo();
            if (bundle == null) {
                // The caller's bundle is copied rather than modified, so adding the content info
                // does not change it.
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Receivers can read the platform content info from the extras under this key.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The content URI becomes the single clip item, labelled with the content's description.
        ClipData clipData = new ClipData(inputContentInfoCompat.mImpl.getDescription(), new ClipData.Item(inputContentInfoCompat.mImpl.getContentUri()));
        // Source 2 is ContentInfoCompat's input-method source.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfoCompat.mImpl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever was not consumed. A non-null result means the
        // content was only partly handled or not handled, so false is returned.
        if (ViewCompat.performReceiveContent(view, builder.build()) != null) {
            consumed = false;
        }
        return consumed;
    }

    /**
     * Each case marks its screen as loading, starts a reload and logs the same event name.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Each case returns or throws on its own, so no case falls through into the next.
        switch (this.callbackId) {
            case 19:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                List<RewardTask> unlockAdLocations = ModuleDetailActivity.unlockAdLocations;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                // Case 19 is the only one that reloads without first checking a model field for
                // null.
                moduleDetailActivity.isLoadingInProgress = true;
                moduleDetailActivity.updateModelFromTheme();
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            case 20:
                ModuleEventDetailActivity moduleEventDetailActivity = (ModuleEventDetailActivity) this.target;
                int defaultState = ModuleEventDetailActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(moduleEventDetailActivity, "this$0");
                ModuleModel moduleModel = moduleEventDetailActivity.eventModel;
                if (moduleModel == null) {
                    // This call always throws, so the following throw null is never reached; it
                    // only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                moduleModel.reload();
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            case 21:
                ModuleThemeActivity moduleThemeActivity = (ModuleThemeActivity) this.target;
                int requestCode = ModuleThemeActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(moduleThemeActivity, "this$0");
                moduleThemeActivity.isBusy = true;
                StatusViewModel statusViewModel = moduleThemeActivity.model;
                if (statusViewModel != null) {
                    statusViewModel.load(false);
                    EventLogger.logEvent("NoData_Refresh_onCreate");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            // Label order does not matter in a switch. Ids 23 and 24 still reach their own cases
            // below, and only other ids land here.
            default:
                // Any id other than 19, 20, 21, 23 and 24 treats target as a ModuleListFragment.
                ModuleListFragment moduleListFragment = (ModuleListFragment) this.target;
                String moduleListTag = ModuleListFragment.TAG;
                Intrinsics.checkNotNullParameter(moduleListFragment, "this$0");
                moduleListFragment.isLoading = true;
                // The fragment's view model is only null-checked. The refresh goes to the shared
                // module list source, not through that model.
                if (moduleListFragment.moduleListViewModel != null) {
                    PaintingTaskManager.STORE.getClass();
                    PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
                    EventLogger.logEvent("NoData_Refresh_onCreate");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("moduleListViewModel");
                throw null;
            case 23:
                DailyTaskFragment dailyTaskFragment = (DailyTaskFragment) this.target;
                String dailyTaskTag = DailyTaskFragment.TAG;
                Intrinsics.checkNotNullParameter(dailyTaskFragment, "this$0");
                dailyTaskFragment.isLoading = true;
                StatusViewModel dailyTaskModel = dailyTaskFragment.model;
                if (dailyTaskModel != null) {
                    dailyTaskModel.load(false);
                    EventLogger.logEvent("NoData_Refresh_onCreate");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            case 24:
                FbEventListFragment fbEventListFragment = (FbEventListFragment) this.target;
                String fbEventListTag = FbEventListFragment.TAG;
                Intrinsics.checkNotNullParameter(fbEventListFragment, "this$0");
                fbEventListFragment.refreshing = true;
                if (fbEventListFragment.viewModel != null) {
                    PaintingTaskManager.STORE.getClass();
                    // As in the default case, the fragment's viewModel is only null-checked, and
                    // loading runs on the view model held in PaintingTaskManager.dailyCacheA.
                    FbEventListViewModel.loadData((FbEventListViewModel) PaintingTaskManager.dailyCacheA.getValue());
                    EventLogger.logEvent("NoData_Refresh_onCreate");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fbEventListViewModel");
                throw null;
        }
    }

    /**
     * Runs once an analytics provider is available. It registers a message router under the origin
     * "clx", falling back to "crash". When a handle comes back, a breadcrumb receiver and a
     * blocking logger are wired into both the router and the target StateHolder2.
     */
    @Override // com.ixvonix.lib.BlockingRunner.Task2
    public final void subscribe(Provider2 provider) {
        StateHolder2 stateHolder2 = (StateHolder2) this.target;
        // Only a null check on the holder; the holder is used later under its own lock.
        stateHolder2.getClass();
        DebugLog debugLog = DebugLog.instance;
        debugLog.debug("AnalyticsConnector now available.", null);
        // get() is called once, and the same Signal serves both the bridge and the registrations.
        Signal signal = (Signal) provider.get();
        AnalyticsEventBridge analyticsEventBridge = new AnalyticsEventBridge(signal);
        AnalyticsMessageRouter analyticsMessageRouter = new AnalyticsMessageRouter();
        EmptyMarkerOne handle = signal.registerListener("clx", analyticsMessageRouter);
        if (handle == null) {
            debugLog.debug("Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            // Tried only when "clx" returned no handle. A handle under "crash" is accepted, but
            // the warning below is logged.
            handle = signal.registerListener("crash", analyticsMessageRouter);
            if (handle != null) {
                debugLog.warn("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            debugLog.debug("Registered Firebase Analytics listener.", null);
            BreadcrumbEventReceiver breadcrumbReceiver = new BreadcrumbEventReceiver();
            // The logger wraps the bridge built from the same Signal, so events reach the
            // analytics side through it.
            BlockingEventLogger blockingLogger = new BlockingEventLogger(analyticsEventBridge, TimeUnit.MILLISECONDS);
            // The holder's lock covers the handover of the current observers and the setting of
            // both fields, so store and dispatcher change together.
            synchronized (stateHolder2) {
                // Observers added to the holder before this point are moved onto the new receiver,
                // so earlier registrations still get breadcrumbs.
                for (BreadcrumbConsumer consumer : (ArrayList<BreadcrumbConsumer>) stateHolder2.observers) {
                    breadcrumbReceiver.registerConsumer(consumer);
                }
                analyticsMessageRouter.secondaryListener = breadcrumbReceiver;
                analyticsMessageRouter.primaryListener = blockingLogger;
                stateHolder2.store = breadcrumbReceiver;
                stateHolder2.dispatcher = blockingLogger;
            }
            return;
        }
        // Reached when both origins returned null. The router stays unwired and the holder's store
        // and dispatcher are not changed.
        debugLog.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Shows a toast with the error's code and message, separated by a space. A null error shows
     * nothing.
     */
    @Override // com.google.android.gms.ads.OnAdInspectorClosedListener
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        DeveloperActivity developerActivity = (DeveloperActivity) this.target;
        boolean testModeEnabled = DeveloperActivity.testModeEnabled;
        Intrinsics.checkNotNullParameter(developerActivity, "this$0");
        if (adInspectorError != null) {
            int toastFlags = ToastHelper.$stable;
            ToastHelper.Companion.makeText(developerActivity, adInspectorError.getCode() + " " + adInspectorError.getMessage(), 0).show();
        }
    }

    /**
     * A failed consent-info update is reported to the listener held in target as completion, with
     * that FormError as its argument.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentHelper.CompletionListener onConsentGatheringCompleteListener = (ConsentHelper.CompletionListener) this.target;
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        onConsentGatheringCompleteListener.consentGatheringComplete(formError);
    }

    /**
     * Three behaviours by id: 12 releases a latch, 13 reads a messaging reply, and every other id
     * applies a config activation result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws IOException {
        switch (this.callbackId) {
            case 12:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = ExecutorUtils.TASK_CONTINUATION_EXECUTOR;
                // The task's own outcome is not looked at. The latch counts down whether the task
                // succeeded or failed, and null is returned.
                countDownLatch.countDown();
                return null;
            case 13:
                MessagingRpc messagingRpc = (MessagingRpc) this.target;
                messagingRpc.getClass();
                // getResult(IOException.class) rethrows an IOException raised by the task
                // directly; other failures are not converted here.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                // A null result is treated as an unavailable service rather than an empty answer.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Resolution order: registration_id, then unregistered, then error. "RST" maps to
                // INSTANCE_ID_RESET, any other error text becomes the message, and a bundle with
                // none of these is treated as service unavailable.
                String value = bundle.getString("registration_id");
                // For example, a bundle holding only unregistered="x" returns "x", and one holding
                // only error="RST" throws INSTANCE_ID_RESET.
                if (value == null) {
                    value = bundle.getString("unregistered");
                    if (value == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (error != null) {
                            throw new IOException(error);
                        } else {
                            // The new Throwable only adds the current stack to the log entry. The
                            // exception thrown next is a separate one.
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                }
                return value;
            default:
                // Any id other than 12 and 13 lands here, with target as a RemoteConfigClient.
                RemoteConfigClient remoteConfig = (RemoteConfigClient) this.target;
                remoteConfig.getClass();
                // An unsuccessful task returns false and leaves the cached and stored configs
                // untouched.
                if (!task.isSuccessful()) {
                    return Boolean.FALSE;
                }
                // The holder is locked and cleared first, then its storage is locked on its own.
                // The two locks are never held at the same time.
                ConfigHolder configHolder = remoteConfig.fetchedConfigs;
                synchronized (configHolder) {
                    // Both the in-memory task and the file of fetched configs are dropped before
                    // the new container is read from this task.
                    configHolder.cachedTask = Tasks.forResult(null);
                }
                ConfigFileStorage storage = configHolder.storage;
                synchronized (storage) {
                    // The boolean result of deleteFile is ignored, so a file that is already
                    // missing is not an error.
                    storage.context.deleteFile(storage.fileName);
                }
                ConfigContainer container = (ConfigContainer) task.getResult();
                if (container != null) {
                    JSONArray experiments = container.abtExperiments;
                    // Without an A/B testing component, experiments are skipped, but rollouts are
                    // still published.
                    if (remoteConfig.abTesting != null) {
                        // Errors while parsing or applying experiments are only logged and do not
                        // stop the rollouts from being published below.
                        try {
                            remoteConfig.abTesting.replaceAllExperiments(RemoteConfigClient.parseExperiments(experiments));
                        } catch (JSONException e) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                        } catch (LoadException e) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                        }
                    }
                    RolloutsSubscriptionHandler rolloutsHandler = remoteConfig.rolloutsHandler;
                    rolloutsHandler.getClass();
                    try {
                        // Each subscriber gets its own runnable on the handler's executor. If
                        // building the state fails, no subscriber is notified and the failure is
                        // only logged.
                        RolloutsState rolloutsState = rolloutsHandler.stateFactory.getActiveRolloutsState(container);
                        for (RolloutsSubscriber subscriber : rolloutsHandler.subscribers) {
                            // Each runnable carries one subscriber and the same state object. The
                            // executor decides when and in what order subscribers run.
                            rolloutsHandler.executor.execute(new DelegatingRunnable2(15, subscriber, rolloutsState));
                        }
                    } catch (BaseException e) {
                        Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                }
                // True is returned even when the container was null, since the fetch itself
                // succeeded.
                return Boolean.TRUE;
        }
    }

    /**
     * obj is the listener being notified and target is the value delivered to it: metadata for id
     * 4, cues for 5, video size for 6.
     */
    @Override // com.ixvonix.lib.Invoker.EventListener2
    public final void invoke(Object obj) {
        switch (this.callbackId) {
            case 4:
                MediaMetadata2 mediaMetadata = (MediaMetadata2) this.target;
                PlayerEventListener.VolumeChangeListener volumeChangeListener = (PlayerEventListener.VolumeChangeListener) obj;
                int sequence = PlayerController.sequence;
                // Only this case passes through the PlayerController.sequence read above; that
                // value is not used.
                volumeChangeListener.onMediaMetadataChanged(mediaMetadata);
                return;
            case 5:
                List cues = (List) this.target;
                ((PlayerEventListener.VolumeChangeListener) obj).onCues(cues);
                return;
            case 6:
                VideoSize2 videoSize = (VideoSize2) this.target;
                ((PlayerEventListener.VolumeChangeListener) obj).onVideoSizeChanged(videoSize);
                return;
            default:
                ((ListenerTarget) obj).getClass();
                return;
        }
    }

    /**
     * Ignores the fetched container passed as obj and returns an already-completed task holding
     * the FetchResponse from target.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer fetchedConfigs = (ConfigContainer) obj;
        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return Tasks.forResult(fetchResponse);
    }

    /**
     * The work result is whatever count() on the target RetryPolicy2 returns.
     */
    @Override // com.ixvonix.lib.TaskRunner.Work
    public final Object execute() {
        return ((RetryPolicy2) this.target).count();
    }

    /**
     * Passes the target renderer and both arguments unchanged to VastAdRenderer.d.
     */
    @Override // com.renlarix.videoplayer.controller.ExternalFullscreenControlBridge
    public final void onFullscreenChangeStarted(boolean isFullscreenAfterChange, Function0 composeNodeFactory) {
        VastAdRenderer.d((VastAdRenderer) this.target, isFullscreenAfterChange, composeNodeFactory);
    }

    /**
     * Casts obj to String and hands it, with the target checker, to AppConfigChecker.a; an obj of
     * another type throws ClassCastException.
     */
    @Override // com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object obj) {
        return AppConfigChecker.a((AppConfigChecker) this.target, (String) obj);
    }

    /**
     * Target must be a byte array. It is handed with the stream to Request.a, and nothing is
     * written here directly.
     */
    @Override // com.smaato.sdk.core.network.Request.Body
    public final void writeTo(OutputStream outputStream) {
        Request.a(outputStream, (byte[]) this.target);
    }
}
