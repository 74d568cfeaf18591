package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.inmobi.media.X7;
import com.maticoo.sdk.utils.event.Event;
import com.maticoo.sdk.utils.event.EventReportManager;
import com.maticoo.sdk.videocache.ProxyCacheException;
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.DailyRewardsItemView;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.model.FetchGroupInfo;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/** Runs one of several deferred callbacks, selected by {@code kind}, on its two arguments. */
public final class CallbackDispatcher implements Runnable {

    /**
     * Selects the branch in run(). Values above 28, and negative ones, fall through to the default
     * branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    /**
     * first and second must have the types the branch for kind casts them to, or run() throws
     * ClassCastException.
     */
    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 and 10 to 28 only pass both arguments on to a static method of the
                // named type.
                com.inmobi.media.l7.a(this.first, (com.inmobi.media.l7) this.second);
                return;
            case 1:
                com.inmobi.media.u5.a((com.inmobi.media.u5) this.first, (X7) this.second);
                return;
            case 2:
                com.inmobi.media.w0.a((com.inmobi.media.w0) this.first, (com.inmobi.media.mb) this.second);
                return;
            case 3:
                EventReportManager.a((EventReportManager) this.first, (Event) this.second);
                return;
            case 4:
                PreloadTaskRunnable.a((PreloadTaskRunnable) this.first, (ProxyCacheException) this.second);
                return;
            case 5:
                // Posting through tvPrice puts the follow-up on the view's message queue instead
                // of running it at once.
                final CardEventActivity cardEventActivity = (CardEventActivity) this.first;
                final CardEventInfo cardEventInfo = (CardEventInfo) this.second;
                String tag = CardEventActivity.TAG;
                Intrinsics.checkNotNullParameter(cardEventActivity, "this$0");
                Intrinsics.checkNotNullParameter(cardEventInfo, "$eventInfo");
                View findViewById = cardEventActivity.tvPrice;
                if (findViewById != null) {
                    findViewById.post(new ActionRunnable(9, cardEventActivity, cardEventInfo));
                    return;
                }
                // If the view field is null, it is reported by its property name and nothing is
                // posted.
                Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                throw null;
            case 6:
                final PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.first;
                final CounterValue counterValue = (CounterValue) this.second;
                String taskId = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(counterValue, "$progress");
                // tvProgress is shown and slid along the bar so that its centre follows the middle
                // of the filled part.
                View view = paintingTaskActivity.tvProgress;
                if (view != null) {
                    view.setVisibility(0);
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. There the offset uses
                    // heights and moves the label up with a negative translation.
                    if (paintingTaskActivity.getResources().getConfiguration().orientation == 2) {
                        View view2 = paintingTaskActivity.progressBar;
                        if (view2 != null) {
                            // value is read as a percentage. A 400 px bar at 50 gives 400 * 50 /
                            // 100 / 2 = 100.
                            float height = (((float) view2.getHeight()) * counterValue.value) / ((float) 100) / 2;
                            View view3 = paintingTaskActivity.tvProgress;
                            if (view3 != null) {
                                // Half the label height (integer division) is subtracted and the
                                // result is clamped at 0, so the label never moves back past its
                                // start.
                                float max = Math.max(0.0f, height - (view3.getHeight() / 2));
                                View view4 = paintingTaskActivity.tvProgress;
                                if (view4 != null) {
                                    view4.setTranslationY(-max);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    View view5 = paintingTaskActivity.progressBar;
                    if (view5 != null) {
                        // Portrait uses widths. A 400 px bar at 50 with a 60 px label gives 100 -
                        // 30 = 70 px to the right.
                        float width = (((float) view5.getWidth()) * counterValue.value) / ((float) 100) / 2;
                        View view6 = paintingTaskActivity.tvProgress;
                        if (view6 != null) {
                            float max2 = Math.max(0.0f, width - (view6.getWidth() / 2));
                            View view7 = paintingTaskActivity.tvProgress;
                            if (view7 != null) {
                                view7.setTranslationX(max2);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                throw null;
            case 7:
                final TaskDetailDialog taskDetailDialog = (TaskDetailDialog) this.first;
                final Animation animation = (Animation) this.second;
                String dialogTag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                Intrinsics.checkNotNullParameter(animation, "$fadeOut");
                View view8 = taskDetailDialog.ivPreviewAnimation;
                if (view8 != null) {
                    view8.startAnimation(animation);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                throw null;
            case 8:
                final AutoScrollAdapter.AutoScrollViewHolder autoScrollViewHolder = (AutoScrollAdapter.AutoScrollViewHolder) this.first;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.second;
                int defaultFlag = AutoScrollAdapter.AutoScrollViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(autoScrollViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
                // Glide is not started for a context whose activity is no longer alive, because
                // Glide.with rejects destroyed activities.
                if (ContextUtils.isActivityAlive(autoScrollViewHolder.previewView.getContext())) {
                    RequestManager requestManager = Glide.with(autoScrollViewHolder.previewView.getContext());
                    // previewFinish is used first, with getPreview(false, false) when it is null.
                    // The request is sized to the view's current dimensions.
                    String previewFinish = paintingTaskBrief.getPreviewFinish();
                    ((RequestBuilder) requestManager.load(previewFinish == null ? paintingTaskBrief.getPreview(false, false) : previewFinish).override(autoScrollViewHolder.previewView.getWidth(), autoScrollViewHolder.previewView.getHeight())).into(autoScrollViewHolder.previewView);
                    return;
                }
                return;
            case 9:
                String finishedPath = (String) this.first;
                DailyRewardsItemView dailyRewardsItemView = (DailyRewardsItemView) this.second;
                int defaultState = DailyRewardsItemView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dailyRewardsItemView, "this$0");
                // A null path leaves the image untouched.
                if (finishedPath != null) {
                    int width2 = dailyRewardsItemView.imageView.getWidth();
                    Bitmap bitmap = null;
                    Bitmap bitmap2;
                    // Decode at half size, then scale to the view's width keeping the aspect ratio.
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(finishedPath, options);
                        // The first decode reads only the bounds. The height keeps the aspect
                        // ratio: a 1200 x 800 file in a 300 px view gives 300 * 800 / 1200 = 200.
                        int scaledHeight = (int) ((((float) width2) * ((float) options.outHeight)) / ((float) options.outWidth));
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inMutable = true;
                        options2.inSampleSize = 2;
                        // RGB_565 takes two bytes per pixel and drops alpha.
                        options2.inPreferredConfig = Bitmap.Config.RGB_565;
                        bitmap2 = BitmapFactory.decodeFile(finishedPath, options2);
                        // It rescales only when the half-size decode does not already match. The
                        // unscaled source is then recycled to free its pixels at once.
                        if (bitmap2.getWidth() != width2 || bitmap2.getHeight() != scaledHeight) {
                            bitmap = Bitmap.createScaledBitmap(bitmap2, width2, scaledHeight, true);
                            bitmap2.recycle();
                            bitmap2 = bitmap;
                        }
                    } catch (Exception e) {
                        // Any failure, a null decode included, is logged and produces no new
                        // bitmap.
                        AppLog.log("VideoGenerator", "getFinishedBitmap finishedPath:" + finishedPath + " ex: " + e);
                        bitmap2 = bitmap;
                    }
                    // Without a new bitmap the earlier reference is kept, so the view shows the
                    // last image that was loaded.
                    if (bitmap2 != null) {
                        dailyRewardsItemView.bitmapRef = new WeakReference<>(bitmap2);
                    }
                    // The reference is weak. get() can return null once the bitmap is collected,
                    // and that clears the image.
                    Reference<Bitmap> reference3 = dailyRewardsItemView.bitmapRef;
                    if (reference3 == null) {
                        dailyRewardsItemView.imageView.setImageBitmap(null);
                    } else {
                        dailyRewardsItemView.imageView.setImageBitmap(reference3.get());
                    }
                }
                return;
            case 10:
                IntentLauncher.a((IntentLauncher) this.first, (Intent) this.second);
                return;
            case 11:
                SmaatoSdkRepository.n((SmaatoSdkRepository) this.first, (Consumer) this.second);
                return;
            case 12:
                SmaatoSdkRepository.h((Consumer) this.first, (Exception) this.second);
                return;
            case 13:
                SmaatoSdkRepository.g((Consumer) this.first, (AdResponse) this.second);
                return;
            case 14:
                Intents.a((Context) this.first, (Intent) this.second);
                return;
            case 15:
                Threads.c((Runnable) this.first, (AtomicBoolean) this.second);
                return;
            case 16:
                VastBeaconTracker.a((VastBeaconTracker) this.first, (Set) this.second);
                return;
            case 17:
                Download download = (Download) this.first;
                DownloadManager downloadManager = (DownloadManager) this.second;
                Intrinsics.checkNotNullParameter(download, "$download");
                Intrinsics.checkNotNullParameter(downloadManager, "this$0");
                try {
                    // The worker thread is named namespace-id. A failure to rename is ignored.
                    Thread.currentThread().setName(download.getNamespace() + '-' + download.getId());
                } catch (Exception unused) {
                }
                try {
                    try {
                        DownloadTask downloadTask = downloadManager.createDownloadTask(download);
                        boolean shouldRun = false;
                        Object lock = downloadManager.lock;
                        synchronized (lock) {
                            // The task is registered and run only if the download is still in
                            // activeDownloads when the lock is taken. Otherwise it is dropped.
                            if (downloadManager.activeDownloads.containsKey(download.getId())) {
                                downloadTask.setListener(new TaskListener(downloadManager.handler, downloadManager.listenerCoordinator.mainListener, downloadManager.infoUpdater, downloadManager.settings));
                                downloadManager.activeDownloads.put(download.getId(), downloadTask);
                                DownloadRegistry registry = downloadManager.registry;
                                int id = download.getId();
                                // The registry lock is taken while the manager lock is held. Other
                                // code that takes both must nest them in the same order.
                                synchronized (registry.lock) {
                                    registry.tasks.put(id, downloadTask);
                                }
                                downloadManager.logger.d("DownloadManager starting download " + download);
                                shouldRun = true;
                            }
                        }
                        // run() is called outside the lock, so a long transfer does not block
                        // other downloads from being registered.
                        if (shouldRun) {
                            downloadTask.run();
                        }
                        // When the task returns, its mappings are removed and the queue is told
                        // the download ended.
                        downloadManager.removeDownloadMappings(download);
                        downloadManager.queueController.onDownloadEnded();
                    } catch (Exception e) {
                        downloadManager.logger.error("DownloadManager failed to start download " + download, e);
                    }
                } catch (Throwable th) {
                    // Anything that escapes the inner handler still gets its mappings cleared and
                    // the backoff reset broadcast before it is rethrown.
                    downloadManager.removeDownloadMappings(download);
                    // The broadcast is limited to this app's package and carries the manager's
                    // namespace.
                    Intent intent2 = new Intent("com.tonyodev.fetch2.action.QUEUE_BACKOFF_RESET");
                    intent2.setPackage(downloadManager.context.getPackageName());
                    intent2.putExtra("com.tonyodev.fetch2.extra.NAMESPACE", downloadManager.namespace);
                    downloadManager.context.sendBroadcast(intent2);
                    throw th;
                }
                downloadManager.removeDownloadMappings(download);
                Intent intent = new Intent("com.tonyodev.fetch2.action.QUEUE_BACKOFF_RESET");
                intent.setPackage(downloadManager.context.getPackageName());
                intent.putExtra("com.tonyodev.fetch2.extra.NAMESPACE", downloadManager.namespace);
                downloadManager.context.sendBroadcast(intent);
                return;
            case 18:
                Callback5 callback5 = (Callback5) this.first;
                Pair pairType = (Pair) this.second;
                Intrinsics.checkNotNullParameter(pairType, "$enqueuedPair");
                // A null callback skips delivery. Only the pair's second value is passed.
                if (callback5 != null) {
                    callback5.call(pairType.getSecond());
                    return;
                }
                return;
            case 19:
                DownloadObserverHub downloadObserverHub = (DownloadObserverHub) this.first;
                Download download2 = (Download) this.second;
                Intrinsics.checkNotNullParameter(downloadObserverHub, "this$0");
                Intrinsics.checkNotNullParameter(download2, "$download");
                synchronized (downloadObserverHub.lock) {
                    // Observers are tried in order under the lock until one handle() returns true.
                    // The ones after it are not called.
                    Iterator it = downloadObserverHub.observers.iterator();
                    while (it.hasNext() && !((DownloadObserver) it.next()).handle()) {
                    }
                }
                return;
            case 20:
                FetchGroupInfo.b((List) this.first, (FetchGroupInfo) this.second);
                return;
            case 21:
                CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) this.first, (String) this.second);
                return;
            case 22:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) this.first, (DownloadRequest) this.second);
                return;
            case 23:
                UnclosedAdDetector.b((UnclosedAdDetector) this.first, (String) this.second);
                return;
            case 24:
                PaidEventAd.AdValueListener.dispatchPaidEvent((PaidEventAd.AdValueListener) this.first, (AdValue) this.second);
                return;
            case 25:
                LoadErrorAd.LoadListener.dispatchLoadError((LoadErrorAd.LoadListener) this.first, (LoadAdError) this.second);
                return;
            case 26:
                AdManagerAd.AdManagerListener.dispatchLoadError((AdManagerAd.AdManagerListener) this.first, (LoadAdError) this.second);
                return;
            case 27:
                ImpressionAd.ImpressionListener.dispatchPaidEvent((ImpressionAd.ImpressionListener) this.first, (AdValue) this.second);
                return;
            case 28:
                FailedLoadAd.LoadCallback.dispatchLoadError((FailedLoadAd.LoadCallback) this.first, (LoadAdError) this.second);
                return;
            // Every kind not matched above ends up here.
            default:
                TrackedAd.TrackingListener.dispatchEvent((TrackedAd.TrackingListener) this.first, (io.bidmachine.analytics.tracker.network.e) this.second);
                return;
        }
    }
}
