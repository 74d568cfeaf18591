package com.ixvonix.lib;

import android.content.Context;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Predicate;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.maticoo.sdk.utils.device.DeviceUtil;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.internal.AdRefresher;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.PaintingTaskView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.BidToken;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback object standing in for many interfaces. Methods that switch on type cast target to
 * what that case expects. A type paired with a different target class fails with
 * ClassCastException. Methods without a switch ignore type.
 */
public final class SwitchCallback2 implements Predicate, BlockingRunner.Task2, MediaEventListeners.Listener, MediaEventListeners.Event2, Dispatcher, Continuation, DeviceUtil.OnGetASIDListener, AdRefresher.Listener, OnLoadListener, Marker3, ReadableValue, NonNullConsumer, com.smaato.sdk.core.util.fi.Predicate, LazyValue, Observer, ListenerSet.Event, Mapper2 {
    public final int type;
    public final Object target;

    /**
     * The target is stored as given and only cast when a callback runs, so a wrong pairing
     * surfaces late.
     */
    public SwitchCallback2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The bundle goes to the target's delegate unchanged.
     */
    @Override
    public void dispatch(Bundle bundle) {
        ((StateHolder2) this.target).delegate.dispatch(bundle);
    }

    /**
     * Listeners receive the wrapping player rather than playerImpl, with the flags wrapped in a
     * new Events per call.
     */
    @Override
    public void onIterationFinished(Object obj, BooleanSet flags) {
        PlayerImpl playerImpl = (PlayerImpl) this.target;
        ((PlayerEventListener.VolumeChangeListener) obj).onEvents(playerImpl.wrappingPlayer, new PlayerEventListener.Events(flags));
    }

    @Override
    public Object execute() {
        return ((TaskCallback2) this.target).invokeAll();
    }

    @Override
    public void onAdRefresh() {
        RenlaRixBannerAd.b((RenlaRixBannerAd) this.target);
    }

    @Override
    public void onGetASID(String str, int i) {
        DeviceUtil.a((DeviceUtil.OnInitDeviceListener) this.target, str, i);
    }

    @Override
    public boolean test(Object obj) {
        return VastEventTracker.c((VastEventTracker) this.target, (Tracking) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Type 0 returns the entry unchanged. Every other type builds through ExoPlayer.Builder
        // with target as the collector.
        switch (this.type) {
            case 0:
                ColorTable colorTable = (ColorTable) this.target;
                ColorEntry colorEntry = (ColorEntry) obj;
                // getClass on a null table throws NullPointerException, so case 0 still fails fast
                // on a missing table.
                colorTable.getClass();
                return colorEntry;
            default:
                return ExoPlayer.Builder.f((AnalyticsCollector) this.target, (Clock) obj);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Types 3, 4, 27 and 28 have their own branch. Every other value falls to the last call
        // with target cast to a.c.
        switch (this.type) {
            case 3:
                int defaultFlags = PlayerImpl.defaultFlags;
                ((PlayerEventListener.VolumeChangeListener) obj).onTracksChanged(((MediaPlaybackState) this.target).trackSelectorResult.tracks);
                return;
            case 4:
                ((PlayerEventListener.VolumeChangeListener) obj).onMetadata((Metadata) this.target);
                return;
            case 27:
                io.bidmachine.media3.exoplayer.a.a((io.bidmachine.media3.exoplayer.a) this.target, (Player.Listener) obj);
                return;
            case 28:
                io.bidmachine.media3.exoplayer.a.c.c((CueGroup) this.target, (Player.Listener) obj);
                return;
            default:
                io.bidmachine.media3.exoplayer.a.c.b((io.bidmachine.media3.exoplayer.a.c) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public Object get() {
        // Types 18 to 24 each pass target to a different factory. Any other type treats target as
        // ResourceHelper.Holder.
        switch (this.type) {
            case 18:
                return io.bidmachine.a.d.l((BMError) this.target);
            case 19:
                return io.bidmachine.c.b((TrackEventType) this.target);
            case 20:
                return BidMachineFetcher.b((AdRequest) this.target);
            case 21:
                return io.bidmachine.e.c((BidToken) this.target);
            case 22:
                return AdParamsParser.resolveAnchor((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) this.target);
            case 23:
                return InternalAd.h((InternalAd) this.target);
            case 24:
                return io.bidmachine.ads.networks.gam_dynamic.a.d((io.bidmachine.ads.networks.gam_dynamic.a) this.target);
            default:
                return ResourceHelper.Holder.create((ResourceHelper.Holder) this.target);
        }
    }

    /**
     * BlockingQueue.add throws IllegalStateException instead of waiting when a bounded queue is
     * full.
     */
    @Override
    public void accept(Object obj) {
        ((BlockingQueue) this.target).add((VastResult) obj);
    }

    @Override
    public void subscribe(TaskUtils.CompletionCallback callback) throws IOException {
        // Types 9, 11 and 13 have their own branch. Every other value runs the default with target
        // as a Context.
        switch (this.type) {
            case 9:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) this.target;
                // Fails before any file work if the activity is null.
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                PaintingTaskBrief paintingTaskBrief = taskFinishedWithRecommendListActivity.currentBrief;
                // With no current brief, returns without completing the callback.
                if (paintingTaskBrief != null) {
                    File file = new File(PaintingTask.Companion.getAnimGif(taskFinishedWithRecommendListActivity, paintingTaskBrief.getId()));
                    // The copy lands in the public Downloads folder named after the task id, for
                    // example id 42 gives 42.gif. An IOException from the copy propagates and
                    // skips complete.
                    FileUtils2.copyFile(file, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), paintingTaskBrief.getId() + ".gif"));
                    boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
                    AppLog.log("TaskFinishedWithRecommendListActivity", "downloadGif take " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                    callback.complete();
                    return;
                }
                return;
            case 11:
                PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) this.target;
                int i3 = LuckyFlopDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(paintingTaskBrief2, "$taskInfo");
                TaskRunner.instance.saveCollectedResource(1, paintingTaskBrief2);
                callback.complete();
                return;
            case 13:
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                Intrinsics.checkNotNullParameter(paintingTaskFragment, "this$0");
                PaintingTaskBrief paintingTaskBrief3 = paintingTaskFragment.taskBrief;
                if (paintingTaskBrief3 == null) {
                    paintingTaskBrief3 = TaskRunner.instance.getPaintingTaskBrief(paintingTaskFragment.taskId);
                }
                if (paintingTaskBrief3 == null) {
                    if (!callback.isActive()) {
                        callback.error(new Throwable("Invalid data"));
                        ErrorReporter.report(new RuntimeException("handleTaskAnim invalid data: task is null"));
                        return;
                    }
                    return;
                }
                PaintingTask.Companion companion = PaintingTask.Companion;
                // An already-downloaded zip is extracted and used, so no network request is made.
                // The callback is not completed on this path.
                if (FileUtils.exists(companion.getAnimZipPath(paintingTaskFragment.appContext, paintingTaskFragment.taskId))) {
                    paintingTaskFragment.extractAnimZip();
                    paintingTaskFragment.loadAnimConfig();
                    return;
                } else if (TextUtils.isEmpty(paintingTaskBrief3.getAnimUrl())) {
                    return;
                }
                AppLog.log("PaintingTaskResource", "downloadTaskAnimFile");
                PaintingTaskBrief paintingTaskBrief4 = paintingTaskFragment.taskBrief;
                if (paintingTaskBrief4 == null) {
                    paintingTaskBrief4 = TaskRunner.instance.getPaintingTaskBrief(paintingTaskFragment.taskId);
                    if (paintingTaskBrief4 == null) {
                        return;
                    }
                }
                String animUrl = paintingTaskBrief4.getAnimUrl();
                if (animUrl == null) {
                    return;
                }
                // This is the same path checked above, so a finished download is picked up by the
                // local branch next time.
                String animZipPath = companion.getAnimZipPath(paintingTaskFragment.appContext, paintingTaskFragment.taskId);
                long currentTimeMillis2 = System.currentTimeMillis();
                DownloadManager2 downloadManager2 = DownloadManager2.instance;
                String str = paintingTaskFragment.taskId;
                PaintingDownloadListener paintingDownloadListener = new PaintingDownloadListener(currentTimeMillis2, paintingTaskFragment);
                downloadManager2.getClass();
                DownloadManager2.enqueueDownload(str, animUrl, animZipPath, paintingDownloadListener);
                return;
            default:
                // The callback is handed on with the context, and the call returns without
                // completing the callback here.
                DisplayUtils.runAsyncUiTask((Context) this.target, callback);
                return;
        }
    }

    /**
     * The incoming task's result is ignored. The returned task is already complete, so the chain
     * continues right after run.
     */
    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }

    @Override
    public Object getValue() {
        ColorFilter colorFilter = (ColorFilter) this.target;
        int i = PaintingTaskView.maxTileSize;
        // Throws if the captured filter is null, otherwise hands back the same instance.
        Intrinsics.checkNotNullParameter(colorFilter, "$colorFilter");
        return colorFilter;
    }

    public void finishRefresh(HasLayout layout) {
        LoadState error = LoadState.ERROR;
        LoadState loadState = LoadState.SUCCESS;
        boolean z = false;
        // Only SUCCESS or ERROR ends the refresh, passing true to k on SUCCESS and false on ERROR.
        // Any other state leaves the layout untouched. Both cases apply the same rule to different
        // fragments.
        switch (this.type) {
            case 10:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                int i = CategoryFragment.NO_TYPE;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(layout, "it");
                LoadState loadState2 = categoryFragment.loadState;
                if (loadState2 == loadState || loadState2 == error) {
                    if (loadState2 == loadState) {
                        z = true;
                    }
                    ((SmartRefreshLayout) layout).finishLoadMore(z);
                    return;
                }
                return;
            default:
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) this.target;
                String str = PaintingTaskListFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                Intrinsics.checkNotNullParameter(layout, "it");
                LoadState loadState3 = paintingTaskListFragment.loadState;
                if (loadState3 == loadState || loadState3 == error) {
                    if (loadState3 == loadState) {
                        z = true;
                    }
                    ((SmartRefreshLayout) layout).finishLoadMore(z);
                    return;
                }
                return;
        }
    }
}
