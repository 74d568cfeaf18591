package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameAdTicketData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameResourceData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Each instance carries one callback; type picks the branch, and owner, payload and extra are cast
 * according to that branch and the interface method that fires.
 */
public final class MultiCallback2 implements com.applovin.impl.dc.a, ListenerRegistry.EventListener2, SuccessContinuation,
        ResultCallback, NonNullConsumer, ListenerSet.Event {
    public final int type;
    public final Object owner, payload, extra;

    public MultiCallback2(int type, Object owner, Object payload, Object extra) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Runs after a token fetch succeeds: it stores the token with the current app version and
     * notifies only when the token differs from the cached one.
     */
    @Override
    public final Task then(Object obj) {
        FirebaseMessaging firebase = (FirebaseMessaging)owner;
        String entity = (String)payload;
        com.google.firebase.messaging.a.a_2 cacheOrNull = (com.google.firebase.messaging.a.a_2)extra;
        String tokenToBeSubscribed = (String)obj;
        Context context = firebase.c;
        com.google.firebase.messaging.a store;
        // The shared store is created once, under the class lock, so concurrent callers all get
        // the same instance.
        synchronized (FirebaseMessaging.class) {
            if (FirebaseMessaging.l == null) {
                FirebaseMessaging.l = new com.google.firebase.messaging.a(context);
            }
            store = FirebaseMessaging.l;
        }
        FirebaseAppInfo appInfo = firebase.a_4;
        appInfo.ensureActive();
        // The default app gets an empty sub-type, and any other app is keyed by its persistence
        // key, so tokens of several apps don't collide.
        String subType = "[DEFAULT]".equals(appInfo.name) ? "" : firebase.a_4.getPersistenceKey();
        AppMetadata metadata = firebase.i;
        String appVersion;
        // The version is loaded lazily under the metadata lock, so it's read at most once even
        // with several callers.
        synchronized (metadata) {
            if (metadata.appVersion == null) {
                metadata.loadVersionInfo();
            }
            appVersion = metadata.appVersion;
        }
        synchronized (store) {
            // A null result means nothing could be encoded, and the stored entry is then left as
            // it was.
            String token = com.google.firebase.messaging.a.a_2.a(System.currentTimeMillis(), tokenToBeSubscribed, appVersion);
            if (token != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(com.google.firebase.messaging.a.a(subType, entity), token);
                // commit writes synchronously, so the entry is on disk before the task completes.
                edit.commit();
            }
        }
        // A missing cache entry counts as a change, so the first token always triggers the
        // notification.
        if (cacheOrNull == null || !tokenToBeSubscribed.equals(cacheOrNull.a)) {
            firebase.e(tokenToBeSubscribed);
        }
        return Tasks.forResult(tokenToBeSubscribed);
    }

    /**
     * Runs the background work chosen by type and then signals completion on taskItem.
     */
    @Override
    public final void onResult(TaskHolder.TaskItem taskItem) {
        // Checked exceptions from the request are rethrown unchanged.
        try {
            // Types 4 and 5 have their own branches, and every other value loads a full painting
            // task list.
            switch (this.type) {
                case 4: {
                    PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment)owner;
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)payload;
                    String unlockBy = (String)extra;
                    Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                    Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
                    Intrinsics.checkNotNullParameter(unlockBy, "$unlockBy");
                    if (paintingTaskListFragment.unlockTaskViewModel != null) {
                        UnlockTaskRepository.unlockTask(paintingTaskBrief.getId(), unlockBy);
                        taskItem.onComplete();
                        return;
                    }
                    // Reached only when the view model is unset, and it fails instead of
                    // unlocking.
                    Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                    throw null;
                }
                case 5: {
                    SaveGameBaseData saveGameBaseData = (SaveGameBaseData)owner;
                    Context context = (Context)payload;
                    String dataType = (String)extra;
                    SaveGameManager saveGameManager = SaveGameManager.INSTANCE;
                    Intrinsics.checkNotNullParameter(saveGameBaseData, "$onlineGameData");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(dataType, "$type");
                    // The checks are independent ifs rather than else-ifs, so an object that
                    // matches several types is applied once for each.
                    if (saveGameBaseData instanceof SaveGameHintData) {
                        ((SaveGameHintData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameDiamondData) {
                        ((SaveGameDiamondData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameAdTicketData) {
                        ((SaveGameAdTicketData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameSettingsData) {
                        ((SaveGameSettingsData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameAchievementData) {
                        ((SaveGameAchievementData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameMyWorkData) {
                        ((SaveGameMyWorkData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameResourceData) {
                        ((SaveGameResourceData)saveGameBaseData).applyToLocal(context);
                    }
                    // Execute data is applied only when dataType is "type_execute". In restricted
                    // mode that type throws and stops the rest of the apply steps.
                    if (Intrinsics.areEqual(dataType, "type_execute")) {
                        if (FeatureFlags.isRestricted()) {
                            throw new RuntimeException("Should not be here");
                        }
                        if (saveGameBaseData instanceof SaveGameExecuteData) {
                            ((SaveGameExecuteData)saveGameBaseData).applyToLocal(context);
                        }
                    }
                    if (saveGameBaseData instanceof SaveGameGiftData) {
                        ((SaveGameGiftData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameSharedPreferenceData) {
                        ((SaveGameSharedPreferenceData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameUnlockTaskData) {
                        ((SaveGameUnlockTaskData)saveGameBaseData).applyToLocal(context);
                    }
                    taskItem.onComplete();
                    return;
                }
                default:
                    String taskListKey = (String)owner;
                    ValueHolder taskList = (ValueHolder)payload;
                    String title = (String)extra;
                    LinkedHashMap taskCache = TaskListLoader.taskCache;
                    Intrinsics.checkNotNullParameter(taskListKey, "$taskListKey");
                    Intrinsics.checkNotNullParameter(taskList, "$taskList");
                    Intrinsics.checkNotNullParameter(title, "$title");
                    // Requests page 1 with Integer.MAX_VALUE as the page size, so the whole list
                    // comes back in one call.
                    Response response = CommonApi.PaintingTaskListHelper.loadPaintingTasks(RequestManager.INSTANCE.getRequestParam(), taskListKey, 1, Integer.MAX_VALUE).execute();
                    if (response.isSuccessful()) {
                        Object list = taskList.value;
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        ((List) list).addAll(((PaintingTaskBriefList) ((ResultData) body).data).getFullList());
                        // The cache is keyed by title, not by the request key.
                        TaskListLoader.taskCache.put(title, taskList.value);
                        if (Intrinsics.areEqual(taskListKey, "KmWcXonF4A")) {
                            // For this one list key, the task ids are also saved as a preference
                            // set.
                            ArrayList ids = new ArrayList(IterableUtils.collectionSizeOrDefault((Iterable<?>) taskList.value, 10));
                            for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) taskList.value) {
                                ids.add(brief.getId());
                            }
                            PreferenceUtils.putStringSet("prefHalloweenIdSet", CollectionsKt.toSet(ids));
                        }
                    } else {
                        // On a failed response onError is called, and onComplete still runs
                        // afterwards.
                        taskItem.onError(new RuntimeException(""));
                    }
                    taskItem.onComplete();
                    return;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable, checked exceptions included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Type 2 does nothing beyond a null check on the listener. Every other type forwards the
        // decoder event to the analytics collector.
        switch (this.type) {
            case 2: {
                ((Listener) listener).getClass();
                return;
            }
            default:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime)this.owner, (Format)this.payload,
                        (DecoderReuseEvaluation)this.extra, (AnalyticsListener)listener);
        }
    }

    /**
     * Note that this constructor stores the list in extra and the sdk in payload, matching the
     * casts in the default branch of a.
     */
    public MultiCallback2(com.applovin.impl.c0 owner, List payload, com.applovin.impl.sdk.j sdk) {
        this.type = 1;
        this.owner = owner;
        this.extra = payload;
        this.payload = sdk;
    }

    @Override
    public final void a(com.applovin.impl.kb adEventType, com.applovin.impl.cc info) {
        switch (this.type) {
            case 0:
                com.applovin.impl.b0.c((com.applovin.impl.b0)owner, (com.applovin.impl.sdk.j)payload,
                        (com.applovin.impl.z)extra, adEventType, info);
                return;
            default:
                com.applovin.impl.c0.c((com.applovin.impl.c0)owner, (List)extra, (com.applovin.impl.sdk.j)payload,
                        adEventType, info);
        }
    }

    @Override
    public final void accept(Object arg) {
        VastVideoPlayerCreator.a((VastVideoPlayerCreator)owner, (Logger)payload, (NonNullConsumer)extra, (Either)arg);
    }

    /**
     * The unchecked cast erases T, so any Throwable escapes without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
