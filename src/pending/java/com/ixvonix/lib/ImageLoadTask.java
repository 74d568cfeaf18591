package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.impl.lg;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.explorestack.iab.mraid.MraidPlacementType;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.view.HolderLoadListener;
import com.norsalix.art.view.SearchResultsAdapter;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for many deferred calls: kind picks the call, and target, argument and extra hold
 * up to three captured values. Each case casts them to fixed types, so a task built with values
 * that do not match its kind fails with ClassCastException only when it runs.
 */
public final class ImageLoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The kind must match the order of the three values. Only kinds 0 to 23 have their own case;
     * every other value, negatives included, goes to the default branch.
     */
    public ImageLoadTask(int i, Object o, Object o1, Object o2) {
        this.kind = i;
        this.target = o;
        this.argument = o1;
        this.extra = o2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Each null check here throws NullPointerException naming the parameter before any
            // call is made.
            case 0: {
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) this.target;
                SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) this.argument;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.extra;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(supportSQLiteQuery, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                RoomDatabase.QueryCallback queryCallback = queryInterceptorDatabase.d;
                // The query's call comes before the callback's call.
                supportSQLiteQuery.getSql();
                queryCallback.a();
                return;
            }
            case 1: {
                ScriptWebView.runScript((ScriptWebView) this.target, (String) this.argument, (ValueCallback) this.extra);
                return;
            }
            case 2: {
                com.applovin.impl.be.a.c((com.applovin.impl.be.a) this.target, (com.applovin.impl.be) this.argument,
                        (com.applovin.impl.td) this.extra);
                return;
            }
            case 3: {
                lg.f((lg) this.target, (String) this.argument, (Runnable) this.extra);
                return;
            }
            case 4: {
                com.applovin.impl.q1.a.e((com.applovin.impl.q1.a) this.target, (com.applovin.impl.e9) this.argument,
                        (com.applovin.impl.p5) this.extra);
                return;
            }
            case 5: {
                AppLovinAdServiceImpl.c((AppLovinAdServiceImpl) this.target, (AppLovinError) this.argument,
                        (AppLovinAdLoadListener) this.extra);
                return;
            }
            case 6: {
                com.applovin.impl.sdk.l.a((com.applovin.impl.sdk.l) this.target, (com.applovin.impl.sdk.ad.b) this.argument,
                        (Context) this.extra);
                return;
            }
            case 7: {
                ImageViewUtils.g((com.applovin.impl.sdk.j) this.target, (Bitmap) this.argument, (ImageView) this.extra);
                return;
            }
            case 8: {
                MediaSourceList2.ForwardingEventListener forwardingListener = (MediaSourceList2.ForwardingEventListener) this.target;
                Pair pair = (Pair) this.argument;
                forwardingListener.owner.eventDispatcher.onMediaLoadData((Integer) pair.first, (MediaSource2.PeriodId) pair.second, (MediaLoadInfo) this.extra);
                return;
            }
            case 9: {
                MediaSourceList2.ForwardingEventListener forwardingListener = (MediaSourceList2.ForwardingEventListener) this.target;
                Pair pair = (Pair) this.argument;
                forwardingListener.owner.eventDispatcher.n((Integer) pair.first, (MediaSource2.PeriodId) pair.second, (Exception) this.extra);
                return;
            }
            case 10: {
                com.google.android.exoplayer2.drm.e.a dispatcher = (com.google.android.exoplayer2.drm.e.a) this.target;
                ((com.google.android.exoplayer2.drm.e) this.argument).n(dispatcher.a, dispatcher.b, (Exception) this.extra);
                return;
            }
            case 11: {
                MediaEventListener.Dispatcher dispatcher = (MediaEventListener.Dispatcher) this.target;
                ((MediaEventListener) this.argument).onMediaLoadData(dispatcher.windowIndex, dispatcher.periodId, (MediaLoadInfo) this.extra);
                return;
            }
            case 12: {
                TaskRunner taskRunner = (TaskRunner) this.target;
                // The Runnable and callback are wrapped together and handed to the executor. This
                // task returns once they are submitted, not when the work finishes.
                taskRunner.executor.execute(new CallbackRunnable((Runnable) this.argument, (TaskQueue.Callback) this.extra));
                return;
            }
            case 13: {
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                PaintingTask paintingTask = (PaintingTask) this.argument;
                String str = (String) this.extra;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(paintingTask, "$task");
                Intrinsics.checkNotNullParameter(str, "$taskId");
                paintingTaskActivity.recordTaskCompletion(paintingTask, str);
                return;
            }
            case 14: {
                AppCompatImageView ivPreview = (AppCompatImageView) this.target;
                String previewPath = (String) this.argument;
                View ivLoading = (View) this.extra;
                Intrinsics.checkNotNullParameter(ivPreview, "$ivPreview");
                Intrinsics.checkNotNullParameter(previewPath, "$previewPath");
                Intrinsics.checkNotNullParameter(ivLoading, "$ivLoading");
                // No load is started once the view's context is gone, since Glide refuses loads
                // tied to a destroyed activity.
                if (ContextUtils.isContextAlive(ivPreview.getContext())) {
                    // Both caches are skipped, so every run reads previewPath again, and a file
                    // rewritten at the same path never shows old content.
                    BaseRequestOptions options = ((RequestBuilder) ((RequestBuilder) GlideLoader.load(ivPreview, previewPath)
                            .transform(new PreviewTransformation())).addListener(new LoadingViewListener(ivLoading)).skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Intrinsics.checkNotNullExpressionValue(options, "ivLoading: View, preview\u2026y(DiskCacheStrategy.NONE)");
                    RequestBuilder builder = (RequestBuilder) options;
                    // Width is 0 before layout. Without an override, Glide measures the view
                    // itself.
                    if (ivPreview.getWidth() > 0) {
                        // Cap the decoded size at 512px
                        int min = Math.min(ivPreview.getWidth(), 512);
                        // Height equals width, a square target: an 800px wide view gives 512 x
                        // 512, and a 300px view gives 300 x 300.
                        builder = (RequestBuilder) builder.override(min, (int) (min * 1.0F));
                    }
                    builder.into(ivPreview);
                }
                return;
            }
            case 15: {
                SearchResultsAdapter.TaskBriefHolder holder = (SearchResultsAdapter.TaskBriefHolder) this.target;
                String uri = (String) this.argument;
                Set set = (Set) this.extra;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                // Same rule as kind 14: no load once the context is gone.
                if (ContextUtils.isContextAlive(holder.previewView.getContext())) {
                    // The set is not null-checked and reaches the listener as it is.
                    RequestBuilder builder = GlideLoader.load(holder.previewView, uri).addListener(new HolderLoadListener(holder, set));
                    Intrinsics.checkNotNullExpressionValue(builder, "fun setPreviewFromUri(ur\u2026)\n            }\n        }");
                    if (holder.previewView.getWidth() > 0) {
                        // Cap the decoded size at 512px
                        int min = Math.min(holder.previewView.getWidth(), 512);
                        // Square target as in kind 14: a 1080px view gives 512 x 512.
                        BaseRequestOptions options = builder.override(min, min);
                        Intrinsics.checkNotNullExpressionValue(options, "request.override(width, width)");
                        builder = (RequestBuilder) options;
                    }
                    builder.into(holder.previewView);
                }
                return;
            }
            case 16: {
                // The argument comes first and the target second here, the reverse of the other
                // cases.
                EventListenerNotifications.e((EventListener) this.argument, (EventListenerNotifications) this.target, (Throwable) this.extra);
                return;
            }
            case 17: {
                NativeAdRepository.r((NativeAdRepository) this.target, (Uri) this.argument, (ImageView) this.extra);
                return;
            }
            case 18: {
                WebView.a((WebView) this.target, (String) this.argument, (ValueCallback) this.extra);
                return;
            }
            case 19: {
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.target, (Placement) this.argument, (Response) this.extra);
                return;
            }
            case 20: {
                TpatSender.a((TpatSender) this.target, (String) this.argument, (String) this.extra);
                return;
            }
            case 21: {
                InternalAd.b((InternalAd) this.target, (Context) this.argument, (InternalLoadListener) this.extra);
                return;
            }
            case 22: {
                // The extra value is passed on as a plain Object, without a cast.
                Util.b((ListenableFuture) this.target, (Runnable) this.argument, this.extra);
                return;
            }
            case 23: {
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.target,
                        (Format) this.argument, (DecoderReuseEvaluation) this.extra);
                return;
            }
            default: {
                io.bidmachine.rendering.internal.adform.html.a.o((io.bidmachine.rendering.internal.adform.html.a) this.target,
                        (MraidPlacementType) this.argument, (String) this.extra);
                return;
            }
        }
    }
}
