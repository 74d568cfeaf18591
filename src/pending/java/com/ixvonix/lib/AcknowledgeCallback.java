package com.ixvonix.lib;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.applovin.impl.m5;
import com.applovin.mediation.adapter.MaxAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.inmobi.adapters.applovin.ALInMobiCustomMediationAdapter;
import com.inmobi.sdk.SdkInitializationListener;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameAdTicketData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameResourceData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.tonyodev.fetch2.Request;

import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * One callback object that implements many listener interfaces. The method that is called,
 * together with kind, decides how first and second are cast. A kind that doesn't match the
 * method's expectations fails with ClassCastException.
 */
public final class AcknowledgeCallback implements BlockingRunner.Task2, MediaEventListeners.Event2, Continuation, SdkInitializationListener, ResultCallback, Callback5, CheckedFunction, NonNullConsumer, ListenerSet.Event, DeviceInfo.Listener, com.applovin.impl.h4.b, com.applovin.impl.gc.a {
    /**
     * Kind numbers are only meaningful inside each method, and the same number is reused. For
     * example, 1 is handled by both invoke and a(Object), with different casts.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public AcknowledgeCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(TaskRunner.TaskItem taskItem) {
        // Kind 7 unlocks a task, kind 9 uploads local save data, and every other kind preloads a
        // list of image URLs. The default label sits before case 9, but it still runs only for
        // kinds other than 7 and 9.
        int i = this.kind;
        switch (i) {
            case 7:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.first;
                PaintingTaskBrief task = (PaintingTaskBrief) this.second;
                List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "$task");
                // If the view model was never initialized, this branch ends in an exception and
                // the task item is never completed.
                if (moduleDetailActivity.unlockTaskViewModel != null) {
                    PuzzleViewModel.unlock(task.getId(), "diamond");
                    taskItem.complete();
                    return;
                }
                Intrinsics.throwUninitializedProperty("unlockTaskViewModel");
                throw null;
            default:
                List urlList = (List) this.first;
                Context context = (Context) this.second;
                Intrinsics.checkNotNullParameter(urlList, "$urlList");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The latch has one count per URL, so the await below returns only after every URL
                // has reported. An empty list gives a zero count, so the task completes
                // immediately.
                CountDownLatch countDownLatch = new CountDownLatch(urlList.size());
                // The flag starts true and is shared by every handler. The task succeeds only if
                // it is still true once all handlers have reported.
                SerializableBoolean serializableBoolean = new SerializableBoolean();
                serializableBoolean.value = true;
                Iterator it = urlList.iterator();
                while (it.hasNext()) {
                    PreloadResultHandler resultHandler = new PreloadResultHandler(serializableBoolean, countDownLatch);
                    String url = (String) it.next();
                    // Null or blank URLs count as success, and a dead context counts as failure;
                    // neither starts a load. Every other URL goes to Glide restricted to cache
                    // only, and its listener reports the result.
                    if (url == null || StringsKt.isBlank(url)) {
                        resultHandler.invoke(true);
                    } else if (!ContextUtils.isActivityAlive(context)) {
                        resultHandler.invoke(false);
                    } else {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).onlyRetrieveFromCache(true)).addListener(new ImageLoadListener3(resultHandler)).diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
                    }
                }
                try {
                    // Blocks the calling thread until all URLs have reported.
                    countDownLatch.await();
                    if (serializableBoolean.value) {
                        taskItem.complete();
                        return;
                    } else {
                        // A failed preload gives a Throwable with no message or cause.
                        taskItem.error(new Throwable());
                        return;
                    }
                } catch (InterruptedException e) {
                    taskItem.error(e);
                    return;
                }
            case 9:
                Context syncContext = (Context) this.first;
                String type = (String) this.second;
                Intrinsics.checkNotNullParameter(syncContext, "$context");
                Intrinsics.checkNotNullParameter(type, "$type");
                SaveGameBaseData saveGameBaseData = null;
                // This call only dereferences INSTANCE; its result is unused.
                CloudSyncManager.INSTANCE.getClass();
                AppLog.debug(CloudSyncManager.TAG, "getLocalData " + type);
                // An unrecognised type leaves the data null, which makes the task fail with "Local
                // data not found".
                switch (type) {
                    case "type_settings":
                        saveGameBaseData = SaveGameSettingsData.Companion.getLocalData(syncContext);
                        break;
                    case "type_shared_preference":
                        saveGameBaseData = SaveGameSharedPreferenceData.Companion.getLocalData(syncContext);
                        break;
                    case "type_achievement":
                        saveGameBaseData = SaveGameAchievementData.Companion.getLocalData(syncContext);
                        break;
                    case "type_ad_ticket":
                        saveGameBaseData = SaveGameAdTicketData.Companion.getLocalData(syncContext);
                        break;
                    case "type_device_info":
                        saveGameBaseData = SaveGameDeviceInfo.Companion.getLocalData(syncContext);
                        break;
                    case "type_gift":
                        saveGameBaseData = SaveGameGiftData.Companion.getLocalData(syncContext);
                        break;
                    case "type_hint":
                        saveGameBaseData = SaveGameHintData.Companion.getLocalData(syncContext);
                        break;
                    case "type_my_work":
                        saveGameBaseData = SaveGameMyWorkData.Companion.getLocalData(syncContext);
                        break;
                    case "type_diamond":
                        saveGameBaseData = SaveGameDiamondData.Companion.getLocalData(syncContext);
                        break;
                    case "type_resource":
                        saveGameBaseData = SaveGameResourceData.Companion.getLocalData(syncContext);
                        break;
                    case "type_unlock_task":
                        saveGameBaseData = SaveGameUnlockTaskData.Companion.getLocalData(syncContext);
                        break;
                    case "type_execute":
                        // When restricted, this RuntimeException escapes onResult instead of going
                        // through taskItem.error.
                        if (NetworkUtils.isRestricted()) {
                            throw new RuntimeException("Should not be here");
                        }
                        saveGameBaseData = SaveGameExecuteData.Companion.getLocalData(syncContext);
                        break;
                    default:
                        break;
                }
                if (saveGameBaseData == null) {
                    taskItem.error(new Throwable("Local data not found"));
                    return;
                } else {
                    // The upload's outcome reaches the task item through FinishCallbackAction, so
                    // completion happens asynchronously, not on return from this method.
                    CloudSyncManager.uploadSnapshot(CloudSyncManager.INSTANCE, syncContext, type, saveGameBaseData, new NoOpFinishListener(), new FinishCallbackAction(taskItem));
                    return;
                }
        }
    }

    /**
     * Passes the acknowledgement result, along with the purchase it belongs to, to the
     * repository's listener.
     */
    public final void onPurchaseResult(com.android.billingclient.api.BillingResult billingResult) {
        BillingRepository billingRepository = (BillingRepository) this.first;
        Purchase purchase = (Purchase) this.second;
        Intrinsics.checkNotNullParameter(billingRepository, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        billingRepository.listener.onAcknowledged(billingResult, purchase);
    }

    @Override
    public final Object then(Task task) {
        // Records the fetch outcome in the metadata preferences under the metadata lock and
        // returns the task unchanged. Because of that, later continuations see the original
        // result.
        com.google.firebase.remoteconfig.internal.c fetchHandler = (com.google.firebase.remoteconfig.internal.c) this.first;
        Date date = (Date) this.second;
        int[] backoff = com.google.firebase.remoteconfig.internal.c.k;
        fetchHandler.getClass();
        // Success stores status -1 and the captured request time, not the completion time.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d metadata = fetchHandler.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with a null exception writes nothing. Throttling stores status 2, and
            // any other failure stores 1.
            if (exception != null) {
                if (exception instanceof FetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.d metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        // Other kinds look up downloads. The first match goes to onFound, and an empty list sends
        // REQUEST_DOES_NOT_EXIST to onMissing. If the chosen callback is null, the outcome is
        // dropped.
        if (i != 8) {
            Callback5 onFound = (Callback5) this.first;
            Callback5 onMissing = (Callback5) this.second;
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(list, "downloads");
            if (!list.isEmpty()) {
                if (onFound != null) {
                    onFound.call(CollectionsKt.first(list));
                    return;
                }
                return;
            } else if (onMissing != null) {
                onMissing.call(ContentMode.REQUEST_DOES_NOT_EXIST);
                return;
            } else {
                return;
            }
        }
        Request request = (Request) this.first;
        String taskId = (String) this.second;
        Request enqueued = (Request) obj;
        DownloadManager2 downloadManager2 = DownloadManager2.instance;
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(taskId, "$taskId");
        Intrinsics.checkNotNullParameter(enqueued, "it");
        // The map is keyed by the captured request's o field, while the log shows the enqueued
        // request's o.
        DownloadManager2.taskIds.put(request.o, taskId);
        AppLog.debug(DownloadManager2.tag, StringBuilderUtil.create("enqueue id: ").append(enqueued.o).toString());
    }

    @Override
    public final Object execute() {
        HandlerHost handlerHost = (HandlerHost) this.first;
        HandlerRequest handlerRequest = (HandlerRequest) this.second;
        return handlerHost.target.handle(handlerRequest);
    }

    @Override
    public final Object apply(Object obj) {
        return CheckedFunctionUtils.b((CheckedFunction) this.first, (CheckedFunction) this.second, obj);
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 1 to 3 only dereference the listener. Kind 19 forwards tracks, kind 20 forwards
        // media metadata, and any other kind forwards the captured exception.
        switch (this.kind) {
            case 1:
                ((ListenerTarget) obj).getClass();
                return;
            case 2:
                ((ListenerTarget) obj).getClass();
                return;
            case 3:
                ((ListenerTarget) obj).getClass();
                return;
            case 19:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.first, (Tracks) this.second, (AnalyticsListener) obj);
                return;
            case 20:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) this.first, (Exception) this.second, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void a(com.applovin.impl.h4.a event) {
        com.applovin.impl.h4.a((com.applovin.impl.h4) this.first, (com.applovin.impl.h4.b) this.second, event);
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 12 to 16 select a specific parser; every other kind goes to WrapperParser.
        switch (this.kind) {
            case 12:
                AdParser.e((Ad.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 13:
                IconParser.g((Icon.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 14:
                LinearParser.c((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 15:
                VerificationParser.f((Verification.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 16:
                VideoClicksParser.c((VideoClicks.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                WrapperParser.b((Wrapper.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    @Override
    public final void a(Object obj) {
        // Only kind 1 treats second as ud; any other kind casts it to m5.
        switch (this.kind) {
            case 1:
                com.applovin.impl.r0.B((com.applovin.impl.s0.a) this.first, (com.applovin.impl.ud) this.second, (com.applovin.impl.s0) obj);
                return;
            default:
                com.applovin.impl.r0.Y((com.applovin.impl.s0.a) this.first, (m5) this.second, (com.applovin.impl.s0) obj);
                return;
        }
    }

    @Override
    public final void onInfoLoaded() {
        HyBid.a((String) this.first, (HyBid.InitialisationListener) this.second);
    }

    @Override
    public final void onInitializationComplete(Error error) {
        ALInMobiCustomMediationAdapter.a((ALInMobiCustomMediationAdapter) this.first, (MaxAdapter.OnCompletionListener) this.second, error);
    }
}
