package com.ixvonix.lib;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.view.MultipleTextViewGroup;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.persistence.FilePreferences;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.utils.BMError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.List;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.viewability.ViewabilityManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several deferred calls, picked by kind, with target and argument cast to the types
 * that case expects. Any kind without its own case, 1 included, falls through to the
 * ViewabilityManager call.
 */
public final class ActionRunnable6 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable6(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RenlaRixRewardedAd.e((RenlaRixRewardedAd) this.target, (RenlaRixRewardedAd.Listener) this.argument);
                return;
            case 2:
                TaskDetailDialog dialog = (TaskDetailDialog) this.target;
                String screenPath = (String) this.argument;
                String tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    // The ad coroutine and the preview only start while the dialog is attached to
                    // an activity. A detached dialog does nothing.
                    BuildersKt.launch(CoroutineScopeFactory.create(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAdCoroutine(dialog, activity, null));
                    dialog.loadLottiePreview(screenPath);
                    return;
                }
                return;
            case 3:
                MultipleTextViewGroup.updateTexts((MultipleTextViewGroup) this.target, (List) this.argument);
                return;
            case 4:
                PaintingTaskAdapter.PaintingTaskViewHolder holder = (PaintingTaskAdapter.PaintingTaskViewHolder) this.target;
                String gifPath = (String) this.argument;
                int viewType = PaintingTaskAdapter.PaintingTaskViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(gifPath, "$path");
                // Loading is skipped once the view's activity is no longer alive, so Glide never
                // gets a dead context.
                if (ContextUtils.isActivityAlive(holder.previewView.getContext())) {
                    // Width is capped at 512 and falls back to 512 before layout, when the width
                    // is 0. Item type 1 uses about a 16:9 height, so 512 wide gives (int) 910.2 =
                    // 910.
                    int targetWidth = holder.previewView.getWidth() > 0 ? Math.min(holder.previewView.getWidth(), 512) : 512;
                    int targetHeight = (int) (targetWidth * (holder.itemType == 1 ? 1.7777778f : 1.0f));
                    ((RequestBuilder) Glide.with(holder.previewView.getContext()).asGif().load(new File(gifPath)).addListener(new GifLoadListener2(holder)).override(targetWidth, targetHeight)).into(holder.previewView);
                    return;
                }
                return;
            case 5:
                LinkHandler.c((LinkHandler) this.target, (List) this.argument);
                return;
            case 6:
                SmaatoSdkRepository.a((Consumer) this.target, (Exception) this.argument);
                return;
            case 7:
                NativeAdRepository.s((ImageView) this.target, (Bitmap) this.argument);
                return;
            case 8:
                RewardedAdEventListenerNotifications.d((RewardedAdEventListenerNotifications) this.target, (Consumer) this.argument);
                return;
            case 9:
                FileDownloader fileDownloader = (FileDownloader) this.target;
                FileSlice fileSlice = (FileSlice) this.argument;
                Intrinsics.checkNotNullParameter(fileDownloader, "this$0");
                Intrinsics.checkNotNullParameter(fileSlice, "$fileSlice");
                try {
                    // The thread name is only a label, so a failure to build it is ignored.
                    Thread.currentThread().setName(fileDownloader.getDownloadInfo().c + "-" + fileDownloader.getDownloadInfo().b + "-Slice-" + fileSlice.position);
                } catch (Exception ignored) {
                }
                DownloadBlockInfo downloadBlockInfo = new DownloadBlockInfo();
                downloadBlockInfo.b = fileSlice.downloadId;
                downloadBlockInfo.c = fileSlice.position;
                downloadBlockInfo.g = fileSlice.downloaded;
                downloadBlockInfo.d = fileSlice.startBytes;
                downloadBlockInfo.f = fileSlice.endBytes;
                DownloadInfo downloadInfo = fileDownloader.getDownloadInfo();
                long sliceStart = fileSlice.startBytes;
                // The request resumes at startBytes + downloaded. For example, start 1000 with 200
                // saved asks from byte 1200.
                Downloader2.DownloadRequest2 request = JsonElementFactory.createRequest(downloadInfo, fileSlice.downloaded + sliceStart, 0L, null, fileSlice.position + 1, 12);
                Downloader2.DownloadResponse response = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    // This per-slice file holds the slice's saved byte count as a single long.
                    randomAccessFile = new RandomAccessFile(JsonElementFactory.getFile(JsonElementFactory.getSliceFilePath(fileSlice.downloadId, fileSlice.position, fileDownloader.fileTempDir)), "rw");
                    response = fileDownloader.downloader.execute(request, fileDownloader.interruptMonitor);
                    if (!fileDownloader.terminated && !fileDownloader.interrupted && response != null && response.completed) {
                        fileDownloader.downloader.cancel(request);
                        byte[] buffer = new byte[8192];
                        InputStream stream = response.stream;
                        int read = stream != null ? stream.read(buffer, 0, 8192) : -1;
                        long sliceEnd = fileSlice.endBytes;
                        // An end below 1 is treated as 0, so remaining is not positive and only
                        // the totalUnknown path keeps the loop running.
                        if (sliceEnd < 1) {
                            sliceEnd = 0;
                        }
                        // For example, end 1000, start 0 and 200 done leave 800.
                        long remaining = sliceEnd - (fileSlice.startBytes + fileSlice.downloaded);
                        long nanoTime = System.nanoTime();
                        int next;
                        // Stops at end of stream, when the slice is full, or on interruption or
                        // termination. With an unknown total it runs until the stream ends.
                        while ((fileDownloader.totalUnknown || remaining > 0) && read != -1 && !fileDownloader.interrupted && !fileDownloader.terminated) {
                            // the last chunk is cut to the slice's remaining length and ends the loop
                            if (!fileDownloader.totalUnknown && read > remaining) {
                                // The cast cannot overflow, because remaining is below read, which
                                // is at most 8192. Setting next to -1 makes this the final write.
                                read = (int) remaining;
                                next = -1;
                            } else {
                                next = read;
                            }
                            long writeOffset = fileSlice.startBytes + fileSlice.downloaded;
                            // All slices share the output writer, so setting the offset and
                            // writing must happen together under the shared lock.
                            synchronized (fileDownloader.lock) {
                                if (!fileDownloader.interrupted && !fileDownloader.terminated) {
                                    DownloadWriter downloadWriter = fileDownloader.outputWriter;
                                    if (downloadWriter != null) {
                                        downloadWriter.setWriteOffset(writeOffset);
                                    }
                                    DownloadWriter downloadWriter2 = fileDownloader.outputWriter;
                                    if (downloadWriter2 != null) {
                                        downloadWriter2.write(buffer, read);
                                    }
                                    // The flags are checked again after the write, so the counts
                                    // and the saved file only advance if the download was not
                                    // stopped meanwhile.
                                    if (!fileDownloader.interrupted && !fileDownloader.terminated) {
                                        fileSlice.downloaded += (long) read;
                                        // Truncating before writing leaves the file exactly one
                                        // long, 8 bytes, holding the latest count.
                                        randomAccessFile.seek(0);
                                        randomAccessFile.setLength(0);
                                        randomAccessFile.writeLong(fileSlice.downloaded);
                                        fileDownloader.downloaded += (long) read;
                                    }
                                    // Progress is reported at most once per interval. The timer
                                    // restarts only when an interval has passed.
                                    if (JsonElementFactory.hasIntervalElapsed(nanoTime, System.nanoTime(), fileDownloader.progressReportingIntervalMillis)) {
                                        if (!fileDownloader.interrupted && !fileDownloader.terminated) {
                                            downloadBlockInfo.g = fileSlice.downloaded;
                                            DownloadTask.Listener listener = fileDownloader.listener;
                                            if (listener != null) {
                                                listener.onBlockComplete(fileDownloader.getDownloadInfo(), downloadBlockInfo, fileDownloader.totalDownloadBlocks);
                                            }
                                        }
                                        nanoTime = System.nanoTime();
                                    }
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                            // The next chunk is read outside the lock so other slices can write in
                            // the meantime.
                            if (!fileDownloader.interrupted && !fileDownloader.terminated && next != -1) {
                                InputStream stream2 = response.stream;
                                next = stream2 != null ? stream2.read(buffer, 0, 8192) : -1;
                                if (!fileDownloader.totalUnknown) {
                                    remaining = sliceEnd - (fileSlice.startBytes + fileSlice.downloaded);
                                }
                            }
                            read = next;
                        }
                    } else {
                        // Errors are raised only for a live download. An interrupted or terminated
                        // slice ends without an exception.
                        if (response == null && !fileDownloader.interrupted && !fileDownloader.terminated) {
                            throw new DownloadException("empty_response_body");
                        }
                        if (response != null && !response.completed && !fileDownloader.interrupted && !fileDownloader.terminated) {
                            throw new DownloadException("request_not_successful");
                        }
                        if (!fileDownloader.interrupted && !fileDownloader.terminated) {
                            throw new DownloadException("unknown");
                        }
                    }
                } catch (Exception e) {
                    // The failure is kept on the downloader instead of being rethrown, so it has
                    // to be checked there.
                    fileDownloader.logger.error("FileDownloader downloads slice " + fileSlice, e);
                    fileDownloader.throwable = e;
                } finally {
                    // The response and the file are closed on every path. Errors while closing are
                    // only logged.
                    if (response != null) {
                        try {
                            fileDownloader.downloader.closeResponse(response);
                        } catch (Exception e) {
                            fileDownloader.logger.error("FileDownloader", e);
                        }
                    }
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (Exception e) {
                            fileDownloader.logger.error("FileDownloader", e);
                        }
                    }
                    // Counted under the lock on success and failure alike, so every slice is
                    // counted once when it ends.
                    synchronized (fileDownloader.lock) {
                        fileDownloader.finishedSlices++;
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return;
            case 10:
                Callback5 mappingCallback = (Callback5) this.target;
                Pair pair = (Pair) this.argument;
                Intrinsics.checkNotNullParameter(pair, "$enqueuedPair");
                // With no callback nothing happens. Otherwise only the pair's first value is
                // passed on.
                if (mappingCallback != null) {
                    mappingCallback.call(pair.first);
                    return;
                }
                return;
            case 11:
                DownloadDispatcher dispatcher = (DownloadDispatcher) this.target;
                Download download = (Download) this.argument;
                Intrinsics.checkNotNullParameter(download, "$download");
                dispatcher.handleDownload(download);
                return;
            case 12:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 13:
                NativeAd$adPlayCallback$1.b((NativeAd) this.target, (VungleError) this.argument);
                return;
            case 14:
                FilePreferences.a((FilePreferences) this.target, (Serializable) this.argument);
                return;
            case 15:
                BidMachineAd$d.a((BidMachineAd$d) this.target, (BMError) this.argument);
                return;
            case 16:
                AdManagerInterstitialLoader.LoadCallback.handleLoaded((AdManagerInterstitialLoader.LoadCallback) this.target, (AdManagerInterstitialAd) this.argument);
                return;
            case 17:
                AdMobAdLoader.PaidEventListener.handlePaidEvent((AdMobAdLoader.PaidEventListener) this.target, (AdValue) this.argument);
                return;
            case 18:
                AdManagerInterstitialAdapter.LoadCallback.handleLoaded((AdManagerInterstitialAdapter.LoadCallback) this.target, (AdManagerInterstitialAd) this.argument);
                return;
            case 19:
                AdMobAdSource.LoadCallback.handleLoadFailed((AdMobAdSource.LoadCallback) this.target, (LoadAdError) this.argument);
                return;
            case 20:
                AdManagerAdLoader.PaidEventListener.handlePaidEvent((AdManagerAdLoader.PaidEventListener) this.target, (AdValue) this.argument);
                return;
            case 21:
                AdEventHandler.handleEvent((AdEventHandler) this.target, (Event) this.argument);
                return;
            case 22:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (NetworkTypeObserver.Listener) this.argument);
                return;
            case 23:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                return;
            case 24:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.target, (Exception) this.argument);
                return;
            case 25:
                DefaultDrmSessionManager.d.c((DefaultDrmSessionManager.d) this.target, (Format) this.argument);
                return;
            case 26:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.argument);
                return;
            case 27:
                DownloadHelper.f((DownloadHelper) this.target, (IOException) this.argument);
                return;
            case 28:
                ReportingController.a((ReportingController) this.target, (ReportingTracker) this.argument);
                return;
            default:
                ViewabilityManager.a((ViewabilityManager) this.target, (Application) this.argument);
                return;
        }
    }
}
