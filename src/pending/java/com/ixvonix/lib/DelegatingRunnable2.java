/*
 * Bundles a deferred action into one Runnable: the constructor stores an opcode and two untyped
 * arguments, and run() later casts them to the types that opcode expects and performs the action
 * on whichever thread executes the runnable. The fields are final, so an instance performs the
 * same action each time it runs. Some branches do their own work, such as swapping a video
 * surface, adding to a locked provider set, configuring the running thread, relaying errors or
 * completing a task. The rest forward both arguments to static helpers.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.QueryInterceptorDatabase;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C6;
import com.inmobi.media.Gb;
import com.inmobi.media.H1;
import com.inmobi.media.N6;
import com.inmobi.media.R9;
import com.inmobi.media.X0;
import com.inmobi.media.Y5;
import com.renlarix.sdk.RenlaRixOmniAd;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of many deferred actions, chosen by {@code opcode}, on its two captured arguments.
 */
public final class DelegatingRunnable2 implements Runnable {

    /**
     * Untyped first argument, cast differently in each branch, so its real type is only checked
     * when run() reaches that branch.
     */
    public final Object first;
    /**
     * Untyped second argument; for example, case 6 expects a Pair and case 8 expects the new
     * SurfaceTexture.
     */
    public final Object second;
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int opcode;

    /**
     * Arguments are stored without any checks, so a wrong type or a null only surfaces when run()
     * casts or checks it.
     */
    public DelegatingRunnable2(int i, Object obj, Object second) {
        this.opcode = i;
        this.first = obj;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each opcode fixes the expected types of first and second, and a mismatch throws
        // ClassCastException at run time. Every opcode above 28 falls to the default case.
        switch (this.opcode) {
            case 0: {
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.first;
                String query = (String) this.second;
                // Both arguments are null-checked before database.d.a() is reached; the query is
                // only checked here and is not passed on.
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                database.d.a();
                return;
            }
            case 1:
                NamedTaskRunner.run((NamedTaskRunner) this.first, (String) this.second);
                return;
            case 2:
                DtbOmSdkSessionManager.h((DtbOmSdkSessionManager) this.first, (WebView) this.second);
                return;
            case 3:
                com.applovin.impl.sdk.j.o((com.applovin.impl.sdk.j) this.first,
                        (AppLovinSdk.SdkInitializationListener) this.second);
                return;
            // Requires a StaggeredGridLayoutManager. Any other layout manager fails the cast.
            case 4: {
                RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.first;
                LoadMoreScrollHelper helper = (LoadMoreScrollHelper) this.second;
                Intrinsics.checkNotNullParameter(layoutManager, "$manager");
                Intrinsics.checkNotNullParameter(helper, "this$0");
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                int spanCount = manager.getSpanCount();
                int[] positions = new int[spanCount];
                manager.findLastVisibleItemPositions(positions);
                // Starts at -1 so it stays -1 when there are no spans; with three spans reporting
                // last visible positions 7, 9 and 8, the loop ends with 9.
                int maxPosition = -1;
                if (spanCount != 0) {
                    for (int i = 0; i < spanCount; i++) {
                        int position = positions[i];
                        if (position > maxPosition) {
                            maxPosition = position;
                        }
                    }
                }
                helper.adapter.getItemCount();
                return;
            }
            case 5:
                com.chartboost.sdk.impl.p1.b((BannerCallback) this.first, (Banner) this.second);
                return;
            case 6: {
                // The relay reaches its enclosing instance through this$0 and hands the pair's two
                // values to that instance's listener in order.
                EventDispatcherHost.Relay relay = (EventDispatcherHost.Relay) this.first;
                Pair pair = (Pair) this.second;
                // The pair must carry an Integer first and a SourceTracker.Key second.
                relay.this$0.listener.onEvent((Integer) pair.first, (SourceTracker.Key) pair.second);
                return;
            }
            case 7: {
                VideoEventSink.Dispatcher dispatcher = (VideoEventSink.Dispatcher) this.first;
                VideoSizeInfo videoSize = (VideoSizeInfo) this.second;
                // The size object reaches the dispatcher's listener unchanged.
                VideoEventSink listener = dispatcher.listener;
                int sdkInt = PlatformUtil.sdkInt;
                listener.onVideoSizeChanged(videoSize);
                return;
            }
            case 8: {
                VideoSurfaceHolder holder = (VideoSurfaceHolder) this.first;
                SurfaceTexture texture = (SurfaceTexture) this.second;
                // The old texture and surface are captured before being replaced. They are
                // released only after every listener has the new surface.
                SurfaceTexture oldTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                // The Surface created here becomes oldSurface on the next case-8 run for this
                // holder and is released there.
                Surface surface = new Surface(texture);
                holder.surfaceTexture = texture;
                holder.surface = surface;
                // Listeners are notified in the holder's list order, each with the same new
                // surface, before anything old is released.
                for (VideoSurfaceHolder.SurfaceListener surfaceListener : holder.listeners) {
                    surfaceListener.onVideoSurfaceCreated(surface);
                }
                // The old texture and the old surface are null when no earlier surface was set, so
                // each release is guarded separately.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 9: {
                LazyProviderSet providerSet = (LazyProviderSet) this.first;
                ValueProvider provider = (ValueProvider) this.second;
                // Locking the set keeps the null check and the add together. While values is null,
                // providers are queued without being evaluated; otherwise they are evaluated at
                // once.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(provider);
                    } else {
                        // provider.get() runs while the set's lock is held, so a slow provider
                        // delays any other case-9 run on the same set.
                        providerSet.values.add(provider.get());
                    }
                }
                return;
            }
            case 10: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.first;
                Runnable task = (Runnable) this.second;
                // Thread priority and the StrictMode policy are set on the running thread before
                // the task, so they apply for the whole task.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                // Neither the priority nor the policy is restored afterwards, so both stay on this
                // thread once the task returns.
                task.run();
                return;
            }
            case 11: {
                Runnable task = (Runnable) this.first;
                GuardedExecutor.ErrorHandler handler = (GuardedExecutor.ErrorHandler) this.second;
                // Exceptions go to the handler and are then rethrown, so the caller still sees the
                // failure.
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((GuardedExecutor.ErrorRelay) handler).this$0.onError(e);
                    throw e;
                }
            }
            case 12:
                ((SettingsStore) this.first).put((String) this.second, Boolean.FALSE);
                return;
            case 13: {
                CrashReportSender sender = (CrashReportSender) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                // Any upload failure is swallowed so countDown() is always reached and a waiting
                // thread is not left blocked.
                try {
                    // The transport is read inside the try, so any exception from here through the
                    // upload is caught and the latch below is still counted down.
                    ReportTransport<CrashlyticsReport> transport = sender.transport;
                    PriorityKey priority = PriorityKey.HIGHEST;
                    // Only a ReportTransportImpl exposes a send context, so only that type is
                    // uploaded with HIGHEST priority. Any other transport produces at most a
                    // warning log.
                    if (transport instanceof ReportTransportImpl) {
                        SendContext sendContext = ((ReportTransportImpl) transport).sendContext.withPriority(priority);
                        TransportRuntimeHolder.getInstance().uploader.upload(sendContext, 1);
                    } else {
                        String tag = LogTags.getTag("ForcedSender");
                        // Level 5 is Log.WARN, matching the Log.w call, so the message is built
                        // only when warnings are enabled for the tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception e) {
                }
                // The latch is counted down whether or not the upload succeeded. For a latch
                // created with a count of 1, one run releases its waiters.
                latch.countDown();
                return;
            }
            case 14: {
                ResultSupplier supplier = (ResultSupplier) this.first;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.second;
                // Exactly one of result or exception is set, so the task always completes.
                try {
                    // compute() runs on the thread executing this runnable, and any Exception it
                    // throws becomes the task's failure instead of propagating to that thread.
                    completionSource.setResult(supplier.compute());
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                return;
            }
            case 15:
                ((ResultHandler) this.first).handle((ResultValue) this.second);
                return;
            // From here on, cases pass both arguments to library static helpers. Only the argument
            // order and types are fixed in this method.
            case 16:
                C6.a((H1) this.first, (C6) this.second);
                return;
            case 17:
                Gb.a((Gb) this.first, (String) this.second);
                return;
            case 18:
                Gb.a((Gb) this.first, (com.inmobi.media.h1) this.second);
                return;
            case 19:
                Gb.b((Gb) this.first, (InMobiAdRequestStatus) this.second);
                return;
            case 20:
                N6.a((Map) this.first, (String) this.second);
                return;
            case 21:
                R9.a((R9) this.first, (String) this.second);
                return;
            case 22:
                X0.b((com.inmobi.media.k) this.first, (String) this.second);
                return;
            case 23:
                Y5.a((Y5) this.first, (Context) this.second);
                return;
            case 24:
                com.inmobi.media.i1.b((com.inmobi.media.i1) this.first, (AdMetaInfo) this.second);
                return;
            case 25:
                com.inmobi.media.l5.B((com.inmobi.media.l5) this.first, (AdMetaInfo) this.second);
                return;
            case 26:
                com.inmobi.media.o0.a((com.inmobi.media.k7) this.first, (com.inmobi.media.w0) this.second);
                return;
            case 27:
                com.inmobi.media.w0.a((com.inmobi.media.w0) this.first, (JSONObject) this.second);
                return;
            case 28:
                com.inmobi.media.w0.c((com.inmobi.media.w0) this.first, (R9) this.second);
                return;
            // Reached by any opcode outside 0 to 28, so the arguments must then be a
            // RenlaRixOmniAd and a RenlaRixOmniAd.Position or the casts fail.
            default:
                RenlaRixOmniAd.i((RenlaRixOmniAd) this.first, (RenlaRixOmniAd.Position) this.second);
                return;
        }
    }
}
