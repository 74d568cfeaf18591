package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.QueryInterceptorDatabase;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.mediation.g;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.B9;
import com.inmobi.media.R9;
import com.inmobi.media.T5;
import com.inmobi.media.q5;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.InitializeListener;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of many deferred calls chosen by id, passing up to three stored arguments. Ids 0 to 27
 * each have their own branch, and any other id runs the default branch. The fields are final, so
 * the chosen call and its arguments are fixed once the task is built.
 */
public final class AnimatedGifTask implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Nothing is checked here. A type mismatch shows up only when run() casts the fields, as a
     * ClassCastException on whatever thread runs the task.
     */
    public AnimatedGifTask(int id, Object first, Object second, Object third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Runs the deferred call selected by id with the three stored arguments.
    @Override
    public final void run() {
        // Any id outside 0 to 27, including a negative one, reaches the default branch rather than
        // failing.
        switch (this.id) {
            case 0:
                {
                    // The casts come before the null checks, so a wrong type fails with
                    // ClassCastException before any parameter check can report it.
                    QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.first;
                    String sql = (String) this.second;
                    List inputArguments = (List) this.third;
                    Intrinsics.checkNotNullParameter(database, "this$0");
                    Intrinsics.checkNotNullParameter(sql, "$sql");
                    Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                    database.d.a();
                    return;
                }
            case 1:
                com.applovin.impl.fc.j((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third);
                return;
            case 2:
                com.applovin.impl.fc.D((AppLovinAdRewardListener) this.first, (AppLovinAd) this.second, (Map) this.third);
                return;
            case 3:
                com.applovin.impl.h4.f((com.applovin.impl.h4) this.first, (Activity) this.second, (com.applovin.impl.h4.b) this.third);
                return;
            case 4:
                com.applovin.impl.jb.c((com.applovin.impl.jb) this.first, (com.applovin.impl.sdk.ad.b) this.second, (Runnable) this.third);
                return;
            case 5:
                com.applovin.impl.m4.b((com.applovin.impl.m4) this.first, (com.applovin.impl.i4) this.second, (Activity) this.third);
                return;
            case 6:
                g.c((g) this.first, (MaxAdapterResponseParameters) this.second, (Activity) this.third);
                return;
            case 7:
                com.applovin.impl.sdk.m.a((com.applovin.impl.sdk.m) this.first, (Long) this.second, this.third);
                return;
            case 8:
                com.applovin.impl.wq.a.j((com.applovin.impl.wq.a) this.first, (com.applovin.impl.e9) this.second, (com.applovin.impl.p5) this.third);
                return;
            case 9:
                {
                    PlaybackController controller = (PlaybackController) this.first;
                    com.google.common.collect.e.a builder = (com.google.common.collect.e.a) this.second;
                    PlaybackSession.Listener listener = (PlaybackSession.Listener) this.third;
                    // builder.g() is called when the task runs, not when it is created. The
                    // dispatched value therefore reflects the builder's contents at run time.
                    controller.handler.dispatch(builder.g(), listener);
                    return;
                }
            case 10:
                {
                    VideoRendererListener.EventDispatcher dispatcher = (VideoRendererListener.EventDispatcher) this.first;
                    TrackFormat format = (TrackFormat) this.second;
                    DecoderReuseInfo evaluation = (DecoderReuseInfo) this.third;
                    VideoRendererListener listener = dispatcher.listener;
                    int sdkInt = PlatformUtil.SDK_INT;
                    // getClass() on the listener throws NullPointerException if it is null, before
                    // any callback is attempted.
                    listener.getClass();
                    dispatcher.listener.onInputFormatChanged(format, evaluation);
                    return;
                }
            case 11:
                {
                    ExecutorWrapper wrapper = (ExecutorWrapper) this.first;
                    Runnable runnable = (Runnable) this.second;
                    ExecutionQueue.Entry entry = (ExecutionQueue.Entry) this.third;
                    // Wraps the work as ChainedAction id 23 and hands it to the wrapper's
                    // executor. Nothing runs on the current thread besides the handoff.
                    wrapper.executor.execute(new ChainedAction(23, runnable, entry));
                    return;
                }
            case 12:
                {
                    IntentProcessingService service = (IntentProcessingService) this.first;
                    Intent intent = (Intent) this.second;
                    TaskCompletionSource completion = (TaskCompletionSource) this.third;
                    int state = IntentProcessingService.STATE;
                    // getClass() throws NullPointerException for a null service before the intent
                    // is processed.
                    service.getClass();
                    try {
                        service.processIntent(intent);
                    } finally {
                        completion.setResult(null);
                    }
                    return;
                }
            case 13:
                B9.a((B9) this.first, (T5) this.second, (JSONObject) this.third);
                return;
            case 14:
                com.inmobi.media.j5.a((com.inmobi.media.j5) this.first, (R9) this.second, (Context) this.third);
                return;
            case 15:
                q5.a((q5) this.first, (String) this.second, (String) this.third);
                return;
            case 16:
                {
                    DailyBadgeFragment fragment = (DailyBadgeFragment) this.first;
                    Point targetPoint = (Point) this.second;
                    PaintingTaskBrief task = (PaintingTaskBrief) this.third;
                    String tag = DailyBadgeFragment.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(targetPoint, "$targetPoint");
                    Intrinsics.checkNotNullParameter(task, "$task");
                    DailyBadgeBinding binding = fragment.binding;
                    // A null binding is reported through throwUninitialized. The trailing throw
                    // null guarantees this path never falls through to the post call.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Posting defers the follow-up (DeferredAction id 9) to the view's UI message
                    // queue instead of running it inline.
                    binding.contentView.post(new DeferredAction(9, fragment, targetPoint, task));
                    return;
                }
            case 17:
                {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                    TaskListAdapter adapter = (PaintingTaskListAdapter) this.second;
                    PaintingTaskBrief task = (PaintingTaskBrief) this.third;
                    int viewType = PaintingTaskListAdapter.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(task, "$task");
                    int[] location = new int[2];
                    // Only a PaintingTaskViewHolder is accepted; any other holder type throws
                    // ClassCastException.
                    TaskListAdapter.ItemHolder holder = (PaintingTaskViewHolder) viewHolder;
                    holder.taskView.getLocationOnScreen(location);
                    TaskListAdapter.TaskListener listener = adapter.taskListener;
                    // With no listener set, the selection is silently dropped.
                    if (listener != null) {
                        int left = location[0];
                        // Screen-space centre of the task view. For example, left 100 and width
                        // 200 give centerX 200. Integer division rounds down for odd sizes, so
                        // width 201 also gives 200.
                        int centerX = holder.taskView.getWidth() / 2 + left;
                        int top = location[1];
                        int centerY = holder.taskView.getHeight() / 2 + top;
                        listener.onTaskSelected(new Point(centerX, centerY), task);
                    }
                    return;
                }
            case 18:
                {
                    AppCompatImageView ivPreview = (AppCompatImageView) this.first;
                    View ivLoading = (View) this.third;
                    String path = (String) this.second;
                    int layoutId = EventDetailAdapter.TaskViewHolder.LAYOUT_ID;
                    Intrinsics.checkNotNullParameter(ivPreview, "$ivPreview");
                    Intrinsics.checkNotNullParameter(ivLoading, "$ivLoading");
                    Intrinsics.checkNotNullParameter(path, "$path");
                    // When this context check fails, nothing is shown and no load is started.
                    if (ContextUtils.isUsable(ivPreview.getContext())) {
                        // 0 is View.VISIBLE, so the loading view is shown before the load is
                        // built.
                        ivLoading.setVisibility(0);
                        BaseRequestOptions options = Glide.with(ivPreview.getContext()).asGif().addListener(new GifLoadListener(ivLoading))
                                .load(new File(path));
                        Intrinsics.checkNotNullExpressionValue(options, "ivLoading: View, path: S\u2026        .load(File(path))");
                        // A request is only started for a view that has a non-zero width;
                        // otherwise no image is loaded.
                        if (ivPreview.getWidth() > 0) {
                            // Sizes the decode as a square capped at 512 pixels. A width of 1080
                            // gives 512x512, and a width of 300 gives 300x300.
                            int min = Math.min(ivPreview.getWidth(), 512);
                            ((RequestBuilder) options.override(min, (int) (min * 1.0F))).into(ivPreview);
                        }
                    }
                    return;
                }
            case 19:
                POBDsaHtmlContent.b((Context) this.first, (POBDsaHtmlContent) this.second, (POBDsaHtmlContent.OnContentListener) this.third);
                return;
            case 20:
                Threads.a((AtomicReference) this.first, (Supplier) this.second, (AtomicBoolean) this.third);
                return;
            case 21:
                {
                    RewardedAdEventListenerNotifications notifications = (RewardedAdEventListenerNotifications) this.first;
                    RewardedAdEventListenerNotifications.f((EventListener) this.second, notifications, (Throwable) this.third);
                    return;
                }
            case 22:
                VideoAdResponseParser.a((VideoAdResponseParser) this.first, (InputStream) this.second, (BlockingQueue) this.third);
                return;
            case 23:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.first, (Throwable) this.second, (Placement) this.third);
                return;
            case 24:
                AnalyticsStarter.start((Context) this.first, (AnalyticsConfig) this.second, (InitializeListener) this.third);
                return;
            case 25:
                {
                    GAMLoader.b loader = (GAMLoader.b) this.first;
                    GAMLoader.c callback = (GAMLoader.c) this.second;
                    GAMLoader.b.a(loader, (AdsFormat) this.third, callback);
                    return;
                }
            case 26:
                InternalFullscreenAd.i((InternalFullscreenAd) this.first, (Activity) this.second, (InternalFullscreenAdPresentListener) this.third);
                return;
            case 27:
                MediaSourceList.a.c((MediaSourceList.a) this.first, (Pair) this.second, (MediaLoadData) this.third);
                return;
            // Also reached for any id not listed above.
            default:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
        }
    }

    /**
     * Builds id 18. Note the argument order: ivLoading is passed first but stored in third, and
     * ivPreview in first, matching the casts in case 18.
     */
    public AnimatedGifTask(AppCompatImageView ivLoading, AppCompatImageView ivPreview, String path) {
        this.id = 18;
        this.first = ivPreview;
        this.third = ivLoading;
        this.second = path;
    }
}
