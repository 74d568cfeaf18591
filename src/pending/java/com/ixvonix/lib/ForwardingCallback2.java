/*
 * Packs many small callbacks into one class. Each instance holds an int kind and two captured
 * objects, and every interface method casts them to the types it needs, then forwards to a static
 * helper or does the work inline. Methods serving several roles switch on kind, so kind, first and
 * second must be chosen together when the instance is built; a mismatch fails with
 * ClassCastException only when the method runs. The longer bodies build a search recommendation
 * list, annotate a paged task list with progress, collect billing purchases through a latch, and
 * run one connection attempt for a remote config client.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.util.Log;

import androidx.paging.PagedList;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SearchResult;
import com.norsalix.art.model.TagResource;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ForwardingCallback2
implements ListCallback, com.applovin.impl.r.b, com.applovin.impl.gc.a, com.applovin.impl.ub.b, OnUserEarnedRewardListener, MolocoBidTokenListener, com.chartboost.sdk.impl.ld.b, TaskGuard.Task2, Invoker.EventListener2, Continuation, PurchaseUpdateListener, ResultCallback, CheckedFunction, NonNullConsumer, Callback5, LazyValue
{
    /**
     * Selects the branch inside methods that switch on it. Values tested here are 0, 1, 6, 8 to
     * 13, 17, 20 to 24, 27 and 28, and any other value falls to the last branch of each switching
     * method.
     */
    public final int kind;
    /**
     * The types of first and second depend on kind and on which method is called; they are cast on
     * use and never checked first.
     */
    public final Object first;
    public final Object second;
    
    public ForwardingCallback2(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void a() {
        com.chartboost.sdk.impl.h0.a((com.chartboost.sdk.impl.h0)this.first, (com.chartboost.sdk.impl.e2)this.second);
    }
    
    @Override
    public final void a(final Activity activity) {
        com.applovin.impl.c0.b((com.applovin.impl.z)this.first, (com.applovin.impl.sdk.j)this.second, (MaxDebuggerAdUnitDetailActivity)activity);
    }
    
    @Override
    public final void a(final Object o) {
        // Kind 1 passes the captured String and the argument, cast to s0, to r0.k0; every other
        // kind casts first to ub.b and the argument to WeakReference.
        switch (this.kind) {
            case 1: {
                com.applovin.impl.r0.k0((com.applovin.impl.s0.a)this.first, (String)this.second, (com.applovin.impl.s0)o);
                return;
            }
            default: {
                com.applovin.impl.ub.d.d((com.applovin.impl.ub.b)this.first, this.second, (WeakReference)o);
                return;
            }
        }
    }
    
    @Override
    public final void accept(final Object o) {
        // Kinds 20 to 24 pick the parse helper for Ad, Companion, a companion list, InLine and
        // Linear, in that order, and any other kind goes to WrapperParser. In every case second is
        // a List and the argument a ParseResult.
        final int kind = this.kind;
        if (kind != 20) {
            if (kind != 21) {
                if (kind != 22) {
                    if (kind != 23) {
                        if (kind != 24) {
                            WrapperParser.a((Wrapper.Builder)this.first, (List)this.second, (ParseResult)o);
                        }
                        else {
                            LinearParser.b((Linear.Builder)this.first, (List)this.second, (ParseResult)o);
                        }
                    }
                    else {
                        InLineParser.e((InLine.Builder)this.first, (List)this.second, (ParseResult)o);
                    }
                }
                else {
                    CompanionParser.g((List)this.first, (List)this.second, (ParseResult)o);
                }
            }
            else {
                CompanionParser.c((Companion.Builder)this.first, (List)this.second, (ParseResult)o);
            }
        }
        else {
            AdParser.d((Ad.Builder)this.first, (List)this.second, (ParseResult)o);
        }
    }
    
    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        // Only kind 11 calls a listener method, reporting second as a CodedException through
        // onPlayerError.
        if (kind != 8) {
            if (kind != 9) {
                if (kind != 10) {
                    if (kind != 11) {
                        if (kind != 12) {
                            if (kind != 13) {
                                ((ListenerTarget)o).getClass();
                            }
                            else {
                                ((ListenerTarget)o).getClass();
                            }
                        }
                        else {
                            ((ListenerTarget)o).getClass();
                        }
                    }
                    else {
                        ((ListenerTarget)o).onPlayerError((CodedException)this.second);
                    }
                }
                else {
                    ((ListenerTarget)o).getClass();
                }
            }
            else {
                ((ListenerTarget)o).getClass();
            }
        }
        else {
            ((ListenerTarget)o).getClass();
        }
    }
    
    @Override
    public final Object apply(final Object o) {
        // Returns whatever CheckedFunctionUtils.a gives for the two captured CheckedFunctions and
        // the input.
        return CheckedFunctionUtils.a((CheckedFunction)this.first, (CheckedFunction)this.second, o);
    }
    
    @Override
    public final void call(final Object o) {
        final Callback5 callback5 = (Callback5)this.first;
        final Callback5 callback6 = (Callback5)this.second;
        final List list = (List)o;
        // A null list throws here.
        Intrinsics.checkNotNull(list, "downloads");
        // A non-empty list goes to the first callback through CollectionsKt.toList, and an empty
        // one sends REQUEST_DOES_NOT_EXIST to the second; if the chosen callback is null, the call
        // is dropped.
        if (list.isEmpty() ^ true) {
            if (callback5 != null) {
                callback5.call(CollectionsKt.toList(list));
            }
        }
        else if (callback6 != null) {
            callback6.call(ContentMode.REQUEST_DOES_NOT_EXIST);
        }
    }
    
    @Override
    public final void subscribe(final ThemeSource2.Emitter emitter) {
        final int kind = this.kind;
        // Any nonzero kind builds search recommendations and always ends in onSuccess. Kind 0
        // annotates a paged task list and ends in either onSuccess or StringBuilders.reportError.
        if (kind != 0) {
            final SearchSource source = (SearchSource)this.first;
            final SearchResult searchResult = (SearchResult)this.second;
            final int state = SearchSource.state;
            Intrinsics.checkNotNull(source, "this$0");
            Intrinsics.checkNotNull(searchResult, "$searchResult");
            final PaintingTaskHelper instance = PaintingTaskHelper.instance;
            // These states are read once and applied to the search list now and to the rebuilt
            // recommendation list at the end.
            final List allExecuteStates = PaintingTaskHelper.getAllExecuteStates();
            SearchSource.applyStates(allExecuteStates, searchResult.getSearchList().iterator());
            final ArrayList pickedTasks = new ArrayList();
            final List currentStates = PaintingTaskHelper.getAllExecuteStates();
            final ArrayList startedStates = new ArrayList();
            // Keeps states whose status is exactly Done or Processing; their ids are excluded from
            // every recommendation below, so finished and in-progress tasks are not suggested.
            for (final Object item : currentStates) {
                final ExecuteState executeState = (ExecuteState)item;
                if (Intrinsics.areEqual(executeState.status, "Done") ^ true) {
                    if (Intrinsics.areEqual(executeState.status, "Processing")) {
                        startedStates.add(executeState);
                    }
                }
                else {
                    startedStates.add(executeState);
                }
            }
            final ArrayList startedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(startedStates, 10));
            final Iterator stateIterator = startedStates.iterator();
            while (stateIterator.hasNext()) {
                startedIds.add(((ExecuteState)stateIterator.next()).executeStateId);
            }
            // Hit tags pass through SearchSource.take(5, ...). For each tag, tasks that are
            // neither started nor already picked are shuffled by ListOps.shuffledCopy and passed
            // through take(5, ...) before being appended. pickedTasks grows only after a tag's
            // data is filtered, so a task repeated inside one tag passes both checks.
            final Iterator tagIterator = SearchSource.take(5, searchResult.getHitList()).iterator();
            while (tagIterator.hasNext()) {
                final Iterable data = ((TagResource)tagIterator.next()).getData();
                final ArrayList candidates = new ArrayList();
                final Iterator dataIterator = data.iterator();
                while (dataIterator.hasNext()) {
                    final Object next = dataIterator.next();
                    final PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)next;
                    boolean keep;
                    if (!startedIds.contains(paintingTaskBrief.getId())) {
                        final ArrayList pickedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(pickedTasks, 10));
                        final Iterator pickedIterator = pickedTasks.iterator();
                        while (pickedIterator.hasNext()) {
                            pickedIds.add(((PaintingTaskBrief)pickedIterator.next()).getId());
                        }
                        keep = !pickedIds.contains(paintingTaskBrief.getId());
                    }
                    else {
                        keep = false;
                    }
                    if (keep) {
                        candidates.add(next);
                    }
                }
                pickedTasks.addAll(SearchSource.take(5, ListOps.shuffledCopy(candidates)));
            }
            // Recommendations are filtered the same way against started ids and the tasks already
            // picked, then fill toward 50; with 20 tag picks, take receives 30 as its count.
            final Iterable recList = searchResult.getRecList();
            final ArrayList recCandidates = new ArrayList();
            for (final Object next : recList) {
                final PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief)next;
                boolean keep;
                if (!startedIds.contains(paintingTaskBrief2.getId())) {
                    final ArrayList pickedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(pickedTasks, 10));
                    final Iterator pickedIterator = pickedTasks.iterator();
                    while (pickedIterator.hasNext()) {
                        pickedIds.add(((PaintingTaskBrief)pickedIterator.next()).getId());
                    }
                    keep = !pickedIds.contains(paintingTaskBrief2.getId());
                }
                else {
                    keep = false;
                }
                if (keep) {
                    recCandidates.add(next);
                }
            }
            pickedTasks.addAll(SearchSource.take(50 - pickedTasks.size(), recCandidates));
            // The picked list replaces the result's recommendations, and the states read at the
            // start are applied to it before emission.
            searchResult.setRecList(pickedTasks);
            SearchSource.applyStates(allExecuteStates, searchResult.getRecList().iterator());
            emitter.onSuccess(searchResult);
        }
        else {
            final PagedList pagedList = (PagedList)this.first;
            final TaskListViewModel2 viewModel = (TaskListViewModel2)this.second;
            Intrinsics.checkNotNull(viewModel, "this$0");
            final PaintingTaskHelper instance2 = PaintingTaskHelper.instance;
            final List allExecuteStates3 = PaintingTaskHelper.getAllExecuteStates();
            // Both state lists are reduced to the first occurrence of each executeStateId; the
            // later lookups take the first match anyway, so duplicates would resolve the same way.
            final HashSet seenIds = new HashSet();
            final ArrayList uniqueStates = new ArrayList();
            for (final Object item : allExecuteStates3) {
                if (seenIds.add(((ExecuteState)item).executeStateId)) {
                    uniqueStates.add(item);
                }
            }
            final Iterable jigsawStates = ClientFactory.getJigsawExecuteStates();
            final HashSet seenJigsawIds = new HashSet();
            final ArrayList uniqueJigsawStates = new ArrayList();
            for (final Object item : jigsawStates) {
                if (seenJigsawIds.add(((ExecuteState)item).executeStateId)) {
                    uniqueJigsawStates.add(item);
                }
            }
            if (pagedList != null) {
                for (final PaintingTaskBrief taskBrief : (PagedList<PaintingTaskBrief>)pagedList) {
                    // Every brief in the page has its jigsaw fields cleared and gets status None,
                    // time 0 and percentage 0 unless a matching non-jigsaw state supplies values.
                    ExecuteStatus executeStatus = ExecuteStatus.None;
                    long lastUpdateTime = 0L;
                    int percentage = 0;
                    if (!taskBrief.isJigsaw()) {
                        ExecuteState matchedState = null;
                        for (final Object item : uniqueStates) {
                            final ExecuteState executeState4 = (ExecuteState)item;
                            if (Intrinsics.areEqual(executeState4.executeStateId, taskBrief.getId())) {
                                matchedState = executeState4;
                                break;
                            }
                        }
                        if (matchedState != null) {
                            // valueOf throws IllegalArgumentException if the stored status names
                            // no ExecuteStatus constant.
                            executeStatus = ExecuteStatus.valueOf(matchedState.status);
                            lastUpdateTime = matchedState.updatedTime;
                            if (executeStatus == ExecuteStatus.Processing && matchedState.executedRegions.length() > 0) {
                                // Progress counts the comma-separated region entries, and only a
                                // Processing state with a positive sectionCount and no more
                                // regions than sections gets a percentage. Example: 3 regions of
                                // 40 sections gives 300 / 40 = 7 by integer division; 1 of 200
                                // gives 0, which is raised to 1 so a counted task shows at least
                                // 1.
                                final List regions = StringsKt.split(matchedState.executedRegions, new String[] { "," }, false, 0);
                                if (matchedState.sectionCount > 0 && regions.size() <= matchedState.sectionCount) {
                                    percentage = regions.size() * 100 / matchedState.sectionCount;
                                    if (percentage == 0) {
                                        percentage = 1;
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // For a jigsaw brief, a jigsaw state with the same id throws
                        // RuntimeException; without a match the brief keeps the defaults.
                        for (final Object item : uniqueJigsawStates) {
                            final ExecuteState executeState5 = (ExecuteState)item;
                            if (Intrinsics.areEqual(executeState5.executeStateId, taskBrief.getId())) {
                                throw new RuntimeException("Should not be here");
                            }
                        }
                    }
                    taskBrief.setJigsawPiecesResId(0);
                    taskBrief.setJigsawIsRotate(false);
                    taskBrief.setJigsawIsLandscape(false);
                    taskBrief.setExecuteStatus(executeStatus);
                    taskBrief.setLastUpdateTime(lastUpdateTime);
                    taskBrief.setPercentage(percentage);
                    // Mode 5 sets task type 1; modes 1, 2, 6, 9, 10 and 10000 take the
                    // download-count path; other modes set neither.
                    if (viewModel.mode == 5) {
                        taskBrief.setTaskType(1);
                    }
                    else if (viewModel.mode == 1 || viewModel.mode == 10000 || viewModel.mode == 2 || viewModel.mode == 6 || viewModel.mode == 9 || viewModel.mode == 10) {
                        final PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
                        final String id = taskBrief.getId();
                        store.getClass();
                        taskBrief.setCompleteCount(((PaintingTaskManager.PaintingTaskStore)null).countDownloadedTasks(id));
                    }
                }
            }
            // A null or empty page is reported with the message list is empty instead of being
            // emitted; otherwise the briefs changed in place above are emitted inside the same
            // page.
            if (pagedList == null || pagedList.isEmpty()) {
                StringBuilders.reportError("list is empty", emitter);
                return;
            }
            emitter.onSuccess(pagedList);
        }
    }
    
    @Override
    public final Object execute() {
        final int kind = this.kind;
        // Kind 6 persists second as an EventRecord through the uploader's eventStore and returns
        // that result. Any other kind treats second as a map from key to count, records each count
        // as dropped with INVALID_PAYLOD and the key, and returns null.
        if (kind != 6) {
            final EventUploader uploader = (EventUploader)this.first;
            final Map map = (Map)this.second;
            uploader.getClass();
            for (final Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>)map.entrySet()) {
                uploader.healthCounter.recordDropped((int)entry.getValue(), ((DropLog.Reason)null).INVALID_PAYLOD, entry.getKey());
            }
            return null;
        }
        return ((EventUploader)this.first).eventStore.persist((EventRecord)this.second);
    }
    
    @Override
    public final Object get() {
        // Kind 27 returns AdRequest.g, kind 28 returns d.k, and any other kind returns
        // GAMLoader.c, each built from the two captured objects.
        final int kind = this.kind;
        if (kind != 27) {
            if (kind != 28) {
                return GAMLoader.c((NetworkAdUnit)this.first, (InternalGAMAd)this.second);
            }
            return io.bidmachine.a.d.k((io.bidmachine.a.d)this.first, (io.bidmachine.a)this.second);
        }
        else {
            return AdRequest.g((AdRequest)this.first, (LazyValue)this.second);
        }
    }
    
    @Override
    public final void onBidTokenResult(final String s, final MolocoAdError.ErrorType errorType) {
        MolocoMediationAdapter.h((MolocoMediationAdapter)this.first, (MaxSignalCollectionListener)this.second, s, errorType);
    }
    
    @Override
    public final void onPurchasesUpdated(final com.android.billingclient.api.BillingResult a, final List list) {
        // Logs the count, response code and debug message, adds every purchase to the captured
        // HashSet, and only then counts the latch down, so a thread returning from await sees the
        // additions. A null list or result throws before the countdown.
        Log.d("BillingRepository", FileUtils.newStringBuilder("queryPurchasesAsync SUBS results: ").append(list.size()).append(" (").append(a.getResponseCode()).append('/').append(a.getDebugMessage()).append(')').toString());
        ((HashSet)this.first).addAll(list);
        ((CountDownLatch)this.second).countDown();
    }
    
    @Override
    public final void onResult(final TaskHolder.TaskItem taskItem) {
        // Kind 17 serves LocalTaskListFragment and any other kind serves DailyBadgeFragment. Each
        // unlocks the captured task with the source diamond and completes the task item only when
        // the fragment's view model field is set; otherwise it throws the uninitialized-property
        // exception and the item is not completed.
        final int kind = this.kind;
        if (kind != 17) {
            final DailyBadgeFragment dailyBadgeFragment = (DailyBadgeFragment)this.first;
            final PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)this.second;
            final String tag = DailyBadgeFragment.TAG;
            Intrinsics.checkNotNull(dailyBadgeFragment, "this$0");
            Intrinsics.checkNotNull(paintingTaskBrief, "$task");
            if (dailyBadgeFragment.taskViewModel != null) {
                PuzzleViewModel.unlockTask(paintingTaskBrief.getId(), "diamond");
                taskItem.complete();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        else {
            final LocalTaskListFragment localTaskListFragment = (LocalTaskListFragment)this.first;
            final PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief)this.second;
            Intrinsics.checkNotNull(localTaskListFragment, "this$0");
            Intrinsics.checkNotNull(paintingTaskBrief2, "$task");
            if (localTaskListFragment.taskListViewModel != null) {
                PuzzleViewModel.unlockTask(paintingTaskBrief2.getId(), "diamond");
                taskItem.complete();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
    }
    
    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter)this.first, (String)this.second, rewardItem);
    }
    
    @Override
    public final Object then(final Task task) throws Exception {
        // Runs one connection attempt and returns a completed task with a null result whatever the
        // outcome, since IOException is caught and the rest is settled in finally.
        final com.google.firebase.remoteconfig.internal.e client = (com.google.firebase.remoteconfig.internal.e)this.first;
        final Task connectionTask = (Task)this.second;
        client.getClass();
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed connection task becomes an IOException that is only logged, so finally
            // still runs with connection and responseCode both null.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // Flag b is set under the client's lock for the span of the attempt and cleared under
            // the same lock in finally.
            synchronized (client) {
                client.b = true;
            }
            connection = (HttpURLConnection)connectionTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                synchronized (client) {
                    client.c = 8;
                }
                client.o.d(0, com.google.firebase.remoteconfig.internal.d.f);
                client.j(connection).c();
            }
        }
        catch (IOException ex) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ex);
        }
        finally {
            // finally runs after success, after a logged IOException and after any other exception
            // alike, so e.b may receive a null connection.
            com.google.firebase.remoteconfig.internal.e.b(connection);
            synchronized (client) {
                client.b = false;
            }
            // A null response code counts the same as a code for which e.d returns true, and k
            // then receives the current time from n. A code outside that case other than 200
            // becomes a ResourceException passed to g, with the message read by e.f from the error
            // stream for 403; every other case, 200 included, ends in h.
            final boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.e.d(responseCode);
            if (retryable) {
                client.k(new Date(client.n.currentTimeMillis()));
            }
            if (!retryable && responseCode != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                if (responseCode == 403) {
                    message = com.google.firebase.remoteconfig.internal.e.f(connection.getErrorStream());
                }
                client.g(new ResourceException(responseCode, message, 0));
            }
            else {
                client.h();
            }
        }
        return Tasks.forResult((Object)null);
    }
}
