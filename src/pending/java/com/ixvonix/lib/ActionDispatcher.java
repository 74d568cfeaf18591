package com.ixvonix.lib;

import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.K0;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.pubmatic.sdk.common.OpenWrapSDKInitializer;
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;
import com.vungle.ads.BannerView;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.internal.ImpressionTracker;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkConfig;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One class serves many single-method callbacks; kind picks the branch where a method has several,
 * and target must hold the type that branch casts it to.
 */
public final class ActionDispatcher implements FrameReleaseHelper.DisplayHelper.Listener, BlockingRunner.CriticalTask, LazyValue, WebViewCompat.WebMessageListener, MediaEventListeners.ListenerEvent, MaxAdapter.OnCompletionListener, BinarySeeker.TimestampConverter, SwipeRefreshLayout.OnRefreshListener, DeferredComponent.Handler, POBCacheManager.UserAgentListener, ImpressionTracker.ImpressionListener, Predicate, OnUserEarnedRewardListener, ResultCallback, OnSuccessListener, ObjectConsumer, CodecUtil.ScoreProvider {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void applyRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        helper.getClass();
        if (display != null) {
            // Converts the refresh rate to a frame period in nanoseconds, e.g. 60 Hz gives
            // 16,666,666 ns.
            long refreshRate = (long) (1.0E9d / ((double) display.getRefreshRate()));
            helper.framePeriodNs = refreshRate;
            // The offset is 80 percent of the period, so 60 Hz gives 13,333,332 ns.
            helper.frameOffsetNs = (refreshRate * 80) / 100;
            return;
        }
        MediaLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both values are set to Long.MIN_VALUE + 1, a marker that no rate is
        // known.
        helper.framePeriodNs = -9223372036854775807L;
        helper.frameOffsetNs = -9223372036854775807L;
    }

    @Override
    public final void accept(Object obj) {
        Exception exception = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.e.a) obj).e(exception);
    }

    @Override
    public final void onResult(TaskSource.TaskItem taskItem) {
        ModuleEventFinishActivity moduleEventFinishActivity = (ModuleEventFinishActivity) this.target;
        int i = ModuleEventFinishActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(moduleEventFinishActivity, "this$0");
        ModuleModel moduleModel = moduleEventFinishActivity.model;
        if (moduleModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.instance;
        // Starts from the regions already recorded for this module so earlier progress is kept,
        // and the set drops duplicate indexes.
        Set<Integer> finishedSet = CollectionsKt.toMutableSet(PaintingTaskHelper.getExecutedRegions(moduleModel.id));
        Resource resource = (Resource) ((MutableLiveData) moduleModel.eventData.getValue()).getValue();
        if (resource != null) {
            ModuleEvent moduleEvent = (ModuleEvent) resource.data;
            if (moduleEvent != null) {
                Iterable<Group> groupList = moduleEvent.getGroupList();
                if (groupList != null) {
                    Iterator it = groupList.iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i3 = i2 + 1;
                        // The index only goes negative if the int counter wraps past
                        // Integer.MAX_VALUE, which ends the loop with an exception.
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        } else if (((Group) next).isFinished()) {
                            // Stores the group's position in the list, not an id, so the saved
                            // indexes depend on group order staying the same.
                            finishedSet.add(Integer.valueOf(i2));
                            i2 = i3;
                        } else {
                            i2 = i3;
                        }
                    }
                }
            }
        }
        PaintingTaskHelper paintingTaskHelper2 = PaintingTaskHelper.instance;
        String str = moduleModel.id;
        Intrinsics.checkNotNullParameter(str, "id");
        PaintingDaoProvider.Companion companion = PaintingDaoProvider.Companion;
        ModuleRecord record = ((ModuleDao) companion.getInstance().moduleDao()).findById(str);
        if (record != null) {
            // Saves the finished set as one joined string; if no record exists, nothing is written
            // but the task still completes.
            record.finishedIndexes = CollectionsKt.joinToString(finishedSet, ", ", "", "", -1, "...", null);
            ((ModuleDao) companion.getInstance().moduleDao()).update(record);
        }
        // Runs on every path so the task source is never left waiting.
        taskItem.complete();
    }

    @Override
    public final Object execute() {
        ((UploadWorker) this.target).eventStore.cleanUp();
        return null;
    }

    @Override // com.vungle.ads.internal.ImpressionTracker.ImpressionListener
    public final void onImpression(View view) {
        switch (this.kind) {
            // Kind 20 targets BannerView; every other kind is treated as VungleBannerView.
            case 20:
                BannerView.a((BannerView) this.target, view);
                return;
            default:
                VungleBannerView.a((VungleBannerView) this.target, view);
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 11: {
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) this.target;
                int i = DailyDetailActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dailyDetailActivity, "this$0");
                // Set before reload so the activity knows this load came from a pull-to-refresh.
                dailyDetailActivity.isRefreshing = true;
                DailyModel dailyModel = dailyDetailActivity.model;
                if (dailyModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                dailyModel.reload();
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            }
            case 13: {
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                List<ThemeEntry> themeEntries = ThemeDetailActivity.THEME_ENTRIES;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                themeDetailActivity.isRefreshing = true;
                themeDetailActivity.reload();
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            }
            default: {
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                String str = PaintingTaskFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskFragment, "this$0");
                // Selected keys are cleared only when the flag is on; the task list reloads either
                // way.
                if (FeatureFlags.isEnabled()) {
                    DailyTaskAdapter dailyTaskAdapter = paintingTaskFragment.paintingTaskAdapter;
                    if (dailyTaskAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                        throw null;
                    }
                    dailyTaskAdapter.selectedKeys.clear();
                }
                paintingTaskFragment.reloadTasks();
                PaintingTaskManager.PaintingTaskStore paintingTaskStore = PaintingTaskManager.STORE;
                ThemeConfig config = BannerThemes.config;
                String moduleKey = BannerThemes.themeSource.currentKey();
                paintingTaskStore.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshModule(moduleKey);
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            }
        }
    }

    @Override
    public final void registerRollouts(ComponentProvider provider) {
        ((RolloutsRegistrar) provider.get()).register((RolloutsSubscriber) this.target);
        DebugLog.logger.debug("Registering RemoteConfig Rollouts subscriber", null);
    }

    @Override // com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener
    public final void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.e.b((com.applovin.impl.fi) this.target, initializationStatus, str);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            // Kind 17 checks a class against AppConfigChecker; every other kind looks up markup in
            // UbCache.
            case 17:
                return AppConfigChecker.b((AppConfigChecker) this.target, (Class) obj);
            default:
                return UbCache.b((UbId) this.target, (AdMarkup) obj);
        }
    }

    @Override
    public final int getScore(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        // Scores 1 only when the codec's MIME type matches the format's sample type or its codec
        // MIME type and the codec supports the format; anything else scores 0.
        return codecInfo.mimeType.equals(format.sampleMimeType) || codecInfo.mimeType.equals(CodecUtil.getCodecMimeType(format)) ? codecInfo.isFormatSupported(format, false) ? 1 : 0 : 0;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind 2 passes the player's available commands; every other kind passes the target as
            // device info.
            case 2:
                ((PlayerApi.Listener) obj).onAvailableCommandsChanged(((PlayerImpl) this.target).availableCommands);
                return;
            default:
                ((PlayerApi.Listener) obj).onDeviceInfoChanged((DeviceInfo) this.target);
                return;
        }
    }

    @Override // androidx.webkit.WebViewCompat.WebMessageListener
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxy) throws JSONException {
        ((WebViewBridgeInterface) this.target).onHandleCallback(webView, webMessageCompat, uri, z, javaScriptReplyProxy);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        NativeAdManager.RewardCallback rewardCallback = (NativeAdManager.RewardCallback) this.target;
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        // A null callback drops the reward without an error; only the item itself must be
        // non-null.
        if (rewardCallback != null) {
            rewardCallback.onRewardEarned(rewardItem.getAmount(), rewardItem.getType());
        }
    }

    @Override // com.pubmatic.sdk.common.cache.POBCacheManager.UserAgentListener
    public final void onUserAgentReceived(String str) {
        OpenWrapSDKInitializerImpl.b((OpenWrapSDKInitializer.Listener) this.target, str);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Kinds 22 to 28 each map to one loader; any other kind treats the target as a View for
        // the visibility tracker.
        switch (this.kind) {
            case 22:
                return io.bidmachine.a.d.f((BMError) this.target);
            case 23:
                return NetworkConfigLoader.loadConfig((NetworkConfig) this.target);
            case 24:
                return AdParamsParser.parseCacheType((Rendering.CacheType) this.target);
            case 25:
                return AdParamsParser.parseOrientation((Rendering.Orientation) this.target);
            case 26:
                return AdUnitLoader.loadAdUnit((NetworkAdUnit) this.target);
            case 27:
                return io.bidmachine.ads.networks.gam_dynamic.a.c((io.bidmachine.ads.networks.gam_dynamic.a) this.target);
            case 28:
                return WaterfallLoader.f((WaterfallLoader) this.target);
            default:
                return VisibilityTrackerImpl.k((View) this.target);
        }
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        StreamMetadata streamMetadata = (StreamMetadata) this.target;
        // Converts microseconds to a sample index and clamps it to 0 through totalSamples - 1,
        // e.g. 500,000 us at 44,100 Hz gives 22,050.
        return MediaUtil.constrainValue((j * ((long) streamMetadata.sampleRate)) / 1000000, 0, streamMetadata.totalSamples - 1);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 9: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TopicsSubscriber topicsSubscriber = (TopicsSubscriber) obj;
                com.google.firebase.messaging.a store = FirebaseMessaging.l;
                FirebaseMessaging.a autoInit = firebaseMessaging.f;
                boolean autoInitEnabled;
                // Reads the auto-init setting under the holder's lock; with no explicit value it
                // falls back to the default from a_4.
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean enabled = autoInit.c;
                    // the auto-init holder belongs to this FirebaseMessaging instance
                    autoInitEnabled = enabled != null ? enabled.booleanValue() : firebaseMessaging.a_4.j();
                }
                // Syncs topics only when auto-init is on and an operation is pending.
                if (autoInitEnabled && topicsSubscriber.topicsStore.nextOperation() != null) {
                    boolean syncRunning;
                    // The running flag is read under the subscriber's lock, and a new sync starts
                    // right away only if none is running.
                    synchronized (topicsSubscriber) {
                        syncRunning = topicsSubscriber.syncRunning;
                    }
                    if (!syncRunning) {
                        topicsSubscriber.scheduleSync(0L);
                    }
                }
                return;
            }
            default:
                K0.a((SuccessCallback) this.target, obj);
                return;
        }
    }
}
