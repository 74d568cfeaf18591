package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.renlarix.sdk.AdController;
import com.renlarix.sdk.AdLifecycleEvent;
import com.renlarix.sdk.AdLifecycleEventListener;
import com.renlarix.sdk.ExtendedAdType;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.BadgeObtainedDialog;
import com.norsalix.art.activity.fragment.PaintingListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;
import com.vungle.ads.internal.platform.AndroidPlatform;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@code type} selects which behaviour a multi-purpose callback runs
 * and {@code target} holds the captured object.
 */
public final class DispatchingCallback2 implements DTBMRAIDCloseButtonListener, Function, com.applovin.impl.sdk.c.b, BlockingRunner.Task2, Invoker.EventListener2, DownloadMonitor.Listener, Continuation, SuccessContinuation, AdLifecycleEventListener, ViewTreeInspector.ObstructionsChangeListener, ResultCallback, TaskListRefreshListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, Request.Body, OnSuccessListener, LazyValue, ListenerSet.Event, Consumer {
    /**
     * Selects which branch runs in the methods that switch on it (get, invoke, onResult); the
     * other methods ignore it.
     */
    public final int type;
    /**
     * Each method casts this to its own type, so a callback built for one interface must not be
     * used through another.
     */
    public final Object target;

    public DispatchingCallback2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Does nothing without a listener; the listener must be a Downloader.Job or the cast throws.
     */
    @Override
    public final void onProgress(long total, long current, long extra) {
        DownloadCallbacks.Listener listener = ((ProgressBody) this.target).listener;
        if (listener != null) {
            // Percentage is -1 when the total size is unknown.
            float percent = total != -1L && total != 0L ? current * 100.0F / total : -1.0F;
            Downloader.Job job = (Downloader.Job) listener;
            job.progress.downloaded = current;
            job.progress.percent = percent;
            // Posts message 10 only when the total changes, not on every progress tick; an unknown
            // total of -1 is stored and posted the same way.
            if (total != job.totalBytes) {
                job.totalBytes = total;
                Handler handler = job.handler;
                if (handler != null) {
                    // The 64-bit total is split: arg1 holds the high 32 bits, arg2 the low 32. For
                    // 5,000,000,000, arg1 is 1 and arg2 is 705,032,704. The receiver must mask
                    // arg2 with 0xFFFFFFFFL, because the low half can be negative as an int.
                    handler.obtainMessage(10, (int) (total >> 32), (int) total, job).sendToTarget();
                }
            }
        }
    }

    /**
     * The target must be a Set of views; adding a view already present leaves the set unchanged.
     */
    @Override
    public final void accept(Object obj) {
        ((Set) this.target).add((View) obj);
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.C((Function) this.target, (com.applovin.impl.tl) obj);
    }

    @Override
    public final Object get() {
        // Types 19 to 23 have their own cases, and every other value treats the target as a View.
        // A new type needs its own case, or its target is cast to View.
        switch (this.type) {
            case 19:
                return BidMachineFetcher.c((AdRequest) this.target);
            case 20:
                return AdParamsParser.fromCacheType((Rendering.CacheType) this.target);
            case 21:
                return AdParamsParser.fromOrientation((Rendering.Orientation) this.target);
            case 22:
                return AdUnitHelper.resolve((NetworkAdUnit) this.target);
            case 23:
                return InternalAd.f((InternalAd) this.target);
            default:
                return VisibilityTrackerImpl.l((View) this.target);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Types 5, 6 and 25 to 27 have their own cases; any other value treats the target as an
        // EventTime.
        switch (this.type) {
            case 5:
                {
                    TrackSelectionSettings parameters = (TrackSelectionSettings) this.target;
                    PlayerEventListener.VolumeChangeListener volumeChangeListener = (PlayerEventListener.VolumeChangeListener) obj;
                    int unset = PlayerImpl.UNSET;
                    volumeChangeListener.onTrackSelectionParametersChanged(parameters);
                    return;
                }
            case 6:
                {
                    ((ListenerTarget) obj).getClass();
                    return;
                }
            case 25:
                SimpleBasePlayer.v((Tracks) this.target, (Player.Listener) obj);
                return;
            case 26:
                io.bidmachine.media3.exoplayer.a.e((io.bidmachine.media3.exoplayer.a) this.target, (Player.Listener) obj);
                return;
            case 27:
                io.bidmachine.media3.exoplayer.a.x((AudioAttributes) this.target, (Player.Listener) obj);
                return;
            default:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Returns Boolean true only when the task succeeded. A report file that cannot be deleted is
     * only logged, and the result stays true.
     */
    @Override
    public final Object then(Task task) {
        ((SessionReporter) this.target).getClass();
        boolean enqueued;
        if (task.isSuccessful()) {
            ReportWithSession report = (ReportWithSession) task.getResult();
            DebugLog debugLog = DebugLog.instance;
            StringBuilder message = FileUtils.newStringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
            message.append(report.getSessionId());
            debugLog.debug(message.toString(), null);
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                StringBuilder deletedMessage = FileUtils.newStringBuilder("Deleted report file: ");
                deletedMessage.append(reportFile.getPath());
                debugLog.debug(deletedMessage.toString(), null);
            } else {
                StringBuilder failedMessage = FileUtils.newStringBuilder("Crashlytics could not delete report file: ");
                failedMessage.append(reportFile.getPath());
                debugLog.warn(failedMessage.toString(), null);
            }
            enqueued = true;
        } else {
            DebugLog.instance.warn("Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final Task then(Object obj) {
        TaskFactory factory = (TaskFactory) this.target;
        Void unused = (Void) obj;
        return factory.createTask();
    }

    @Override
    public final void useCustomButtonUpdated() {
        ApsInterstitialActivity apsInterstitialActivity = (ApsInterstitialActivity) this.target;
        WeakReference<InterstitialAdView> weakReference = ApsInterstitialActivity.g;
        Intrinsics.checkNotNullParameter(apsInterstitialActivity, "this$0");
        // post queues the action on the main thread; it does not run inline, even when called from
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new SdkActionRunnable(apsInterstitialActivity, 5));
        try {
            // Registers the close indicator only when c() is false. Each link from the reference
            // to the session manager may be null, and any null one skips the step silently.
            if (!apsInterstitialActivity.c()) {
                Reference reference = apsInterstitialActivity.c;
                if (reference != null) {
                    DTBAdView adView = (InterstitialAdView) reference.get();
                    if (adView != null) {
                        DTBAdMRAIDController mraidController = adView.getController();
                        if (mraidController != null) {
                            DtbOmSdkSessionManager dtbOmSdkSessionManager = mraidController.getDtbOmSdkSessionManager();
                            if (dtbOmSdkSessionManager != null) {
                                dtbOmSdkSessionManager.addFriendlyObstruction(apsInterstitialActivity.findViewById(ViewIds.mraid_close_indicator), FriendlyObstructionPurpose.CLOSE_AD);
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            ErrorLogger.log(1, 1, " OMSDK : Unable to add close icon as friendly obstruction on geometry change", e);
        }
    }

    @Override
    public final void writeTo(OutputStream outputStream) {
        LoggingInterceptor.a(outputStream, (byte[]) this.target);
    }

    @Override
    public final void onChanged(List list) {
        VastAdRenderer.f((VastAdRenderer) this.target, list);
    }

    @Override
    public final void onAction() {
        PaintingListFragment fragment = (PaintingListFragment) this.target;
        String tag = PaintingListFragment.TAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RefreshController refreshController = fragment.refreshController;
        // Resets the refresh controller, if there is one, before reload() starts.
        if (refreshController != null) {
            refreshController.reset();
        }
        fragment.reload();
        RefreshEvents.instance.getClass();
        RefreshNotifier.post(((RefreshEvents.Session) null).current());
    }

    @Override
    public final void onAdLifecycleEvent(AdLifecycleEvent adLifecycleEvent, ExtendedAdType extendedAdType, Map map) throws Throwable {
        ((AdController) this.target).onAdLifecycleEvent(adLifecycleEvent, extendedAdType, map);
    }

    @Override
    public final void onCompleted(SmartRefreshLayout layout) {
        LibraryFragment fragment = (LibraryFragment) this.target;
        int noType = LibraryFragment.NO_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(layout, "it");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (fragment.libraryTaskListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("libraryTaskListViewModel");
                throw null;
            }
            ((TaskSync) TaskSyncHolder.instance.getValue()).sync(activity, true, false);
        }
    }

    @Override
    public final Object execute() {
        ContextScheduler scheduler = (ContextScheduler) this.target;
        for (TransportTarget transportTarget : scheduler.store.loadActiveContexts()) {
            scheduler.scheduler.schedule(transportTarget, 1);
        }
        return null;
    }

    /**
     * On both branches taskItem.done() is reached only after the work succeeds; an uninitialised
     * adapter or view model throws first.
     */
    @Override
    public final void onResult(TaskHolder.TaskItem taskItem) {
        switch (this.type) {
            case 12:
                {
                    ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                    List<RewardTask> tasks = ModuleDetailActivity.rewardTasks;
                    Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                    ArrayList arrayList = new ArrayList<>();
                    PagedListAdapter pagedListAdapter = moduleDetailActivity.paintingTaskAdapter;
                    if (pagedListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                        throw null;
                    }
                    // A null current list or iterator leaves the ID list empty, and unlock is
                    // still called with it.
                    AbstractCollection currentList = pagedListAdapter.getCurrentList();
                    if (currentList != null) {
                        Iterator iterator = currentList.iterator();
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                arrayList.add(((PaintingTaskBrief) iterator.next()).getId());
                            }
                        }
                    }
                    if (moduleDetailActivity.unlockTaskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                        throw null;
                    }
                    UnlockTaskRepository.unlock("diamond", arrayList);
                    taskItem.done();
                    return;
                }
            default:
                {
                    PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                    String tag = PaintingTaskActivity.TAG;
                    Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                    PaintingRenderer paintingRenderer = paintingTaskActivity.paintingRenderer;
                    if (paintingRenderer != null) {
                        paintingRenderer.attach(paintingTaskActivity);
                    }
                    taskItem.done();
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AndroidPlatform.a((AndroidPlatform) this.target, (AppSetIdInfo) obj);
    }

    @Override
    public final void onRefresh(SwipeMenuBridge swipeMenuBridge, View view, int position) {
        DailyCalendarGuideDialog guideDialog = (DailyCalendarGuideDialog) this.target;
        Intrinsics.checkNotNullParameter(guideDialog, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // position must index achieveInfos or get() throws.
        ItemDailyAchieveInfo itemDailyAchieveInfo = guideDialog.achieveInfos.get(position);
        Bundle eventBundle = BundleFactory.bundleOf("button", "Badge");
        Unit unit = Unit.INSTANCE;
        EventLogger.logEvent(eventBundle, "Daily_Calendar_GuideDialog_onClick");
        if (guideDialog.progressCount >= itemDailyAchieveInfo.getTotal()) {
            if (itemDailyAchieveInfo.getFinished()) {
                int toastMode = ToastHelper.$stable;
                Context context = guideDialog.requireDialogContext();
                String string = guideDialog.requireDialogContext().getString(R.string.toast_already_get_daily_achieve_badge);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_get_daily_achieve_badge)");
                ToastHelper.Companion.makeText(context, string, 1).show();
            } else {
                FragmentManager fragmentManager = guideDialog.fragmentManager;
                // Without a fragment manager the badge dialog is skipped silently; the dialog
                // cannot be cancelled once shown.
                if (fragmentManager != null) {
                    int flags = BadgeObtainedDialog.flags;
                    String title = itemDailyAchieveInfo.getTitle();
                    int badgeResId = itemDailyAchieveInfo.getBadgeResId();
                    Intrinsics.checkNotNullParameter(title, "badgeName");
                    BadgeObtainedDialog badgeObtainedDialog = new BadgeObtainedDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("badgeName", title);
                    bundle.putInt("badgeIconResId", badgeResId);
                    badgeObtainedDialog.setArguments(bundle);
                    badgeObtainedDialog.setCancelable(false);
                    badgeObtainedDialog.show(fragmentManager, "GetBadgeRewardDialog");
                }
            }
        } else {
            int toastMode = ToastHelper.$stable;
            Context context = guideDialog.requireDialogContext();
            String string = guideDialog.requireDialogContext().getString(R.string.toast_get_daily_achieve_badge_tip);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_daily_achieve_badge_tip)");
            ToastHelper.Companion.makeText(context, string, 1).show();
        }
    }

    @Override
    public final void a(com.applovin.impl.sdk.c.a event) {
        com.applovin.impl.sdk.d.d((com.applovin.impl.sdk.d) this.target, event);
    }
}
