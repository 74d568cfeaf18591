package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.InputEvent;
import android.view.View;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.mediation.g;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable multiplexes many deferred calls. type picks the branch, and first, second and third
 * are cast to that branch's argument types, so a mismatched combination fails with
 * ClassCastException only when run() executes, not at construction.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored as given; nulls are rejected only by the branches that call
     * checkNotNullParameter, and only at run time.
     */
    public TaskRunnable(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any type outside 0..16 falls through to the default branch, which treats the arguments
        // as a media source, a collection and a timeline.
        switch (this.type) {
            case 0:
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.first;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.second;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.third;
                // All three null checks run before the query or callback is touched; the program
                // argument is checked but not otherwise used here.
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                RoomDatabase.QueryCallback queryCallback = database.d;
                query.getSql();
                queryCallback.a();
                return;
            case 1:
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) this.first, (View) this.second, (FriendlyObstructionPurpose) this.third);
                return;
            case 2:
                g.r((g) this.first, (MaxAdapterResponseParameters) this.second, (Activity) this.third);
                return;
            case 3:
                AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl) this.first;
                AppLovinAdLoadListener appLovinAdLoadListener = (AppLovinAdLoadListener) this.second;
                AppLovinAdServiceImpl.h(adService, (AppLovinAd) this.third, appLovinAdLoadListener);
                return;
            case 4:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.first, (com.applovin.impl.sdk.network.d) this.second, (AppLovinPostbackListener) this.third);
                return;
            case 5:
                com.applovin.impl.sdk.q.d((com.applovin.impl.sdk.q) this.first, (List) this.second, (InputEvent) this.third);
                return;
            case 6:
                com.chartboost.sdk.impl.d.a((AdCallback) this.first, (Ad) this.second, (String) this.third);
                return;
            case 7:
                com.inmobi.media.w0.a((com.inmobi.media.w0) this.first, (Function0) this.second, (Function1) this.third);
                return;
            case 8:
                FeedbackActivity activity = (FeedbackActivity) this.first;
                String title = (String) this.second;
                String content = (String) this.third;
                // The static feedbackEmail is read when the task runs, not when it is created, so
                // a later change to it is picked up.
                String email = FeedbackActivity.feedbackEmail;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(content, "$content");
                activity.sendEmail(email, title, content);
                return;
            case 9:
                com.norsalix.art.activity.fragment.DailyBadgeFragment fragment = (com.norsalix.art.activity.fragment.DailyBadgeFragment) this.first;
                Point targetPoint = (Point) this.second;
                PaintingTaskBrief task = (PaintingTaskBrief) this.third;
                String tag = com.norsalix.art.activity.fragment.DailyBadgeFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(targetPoint, "$targetPoint");
                Intrinsics.checkNotNullParameter(task, "$task");
                // Filled with ivLeft's on-screen x and y; all six animators start from this same
                // point.
                int[] location = new int[2];
                // binding is re-read and null-checked before every use; if it is unset, setup
                // aborts with an exception before any animator has started.
                GuideBinding locationBinding = fragment.binding;
                if (locationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                locationBinding.ivLeft.getLocationOnScreen(location);
                GuideBinding backIconXBinding = fragment.binding;
                if (backIconXBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View backIconXView = backIconXBinding.ivBackIcon;
                // Ends with the icon centred horizontally on targetPoint: x 500 and width 80 give
                // a left edge of 460. getWidth() / 2 is integer division, so width 81 also
                // subtracts 40.
                ObjectAnimator animBackIconStepX = ObjectAnimator.ofFloat(backIconXView, "x", location[0], (float) targetPoint.x - (backIconXView.getWidth() / 2));
                GuideBinding backIconYBinding = fragment.binding;
                if (backIconYBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View backIconYView = backIconYBinding.ivBackIcon;
                // Ends 1.5 icon heights above targetPoint: y 600 and height 80 give 480.
                ObjectAnimator animBackIconStepY = ObjectAnimator.ofFloat(backIconYView, "y", location[1], targetPoint.y - (backIconYView.getHeight() * 1.5f));
                GuideBinding shareXBinding = fragment.binding;
                if (shareXBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View shareXView = shareXBinding.ivShare;
                // Share and setting use ivBackIcon's size, not their own, so all three icons aim
                // for the same spot.
                ObjectAnimator animShareStepX = ObjectAnimator.ofFloat(shareXView, "x", location[0], (float) targetPoint.x - (shareXBinding.ivBackIcon.getWidth() / 2));
                GuideBinding shareYBinding = fragment.binding;
                if (shareYBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View shareYView = shareYBinding.ivShare;
                ObjectAnimator animShareStepY = ObjectAnimator.ofFloat(shareYView, "y", location[1], targetPoint.y - (shareYBinding.ivBackIcon.getHeight() * 1.5f));
                GuideBinding settingXBinding = fragment.binding;
                if (settingXBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View settingXView = settingXBinding.ivSetting;
                ObjectAnimator animSettingStepX = ObjectAnimator.ofFloat(settingXView, "x", location[0], (float) targetPoint.x - (settingXBinding.ivBackIcon.getWidth() / 2));
                GuideBinding settingYBinding = fragment.binding;
                if (settingYBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View settingYView = settingYBinding.ivSetting;
                ObjectAnimator animSettingStepY = ObjectAnimator.ofFloat(settingYView, "y", location[1], targetPoint.y - (settingYBinding.ivBackIcon.getHeight() * 1.5f));
                // Old listeners are dropped first so repeated runs on the same animator sets don't
                // stack callbacks.
                fragment.getAnimatorSet1().removeAllListeners();
                fragment.getAnimatorSet2().removeAllListeners();
                fragment.getAnimatorSet3().removeAllListeners();
                fragment.getAnimatorSet1().playTogether(animBackIconStepX, animBackIconStepY);
                fragment.getAnimatorSet2().playTogether(animShareStepX, animShareStepY);
                // Starts are staggered at 0, 200 and 400 ms, each lasting 1000 ms, so the last set
                // finishes at 1400 ms.
                fragment.getAnimatorSet2().setStartDelay(200L);
                fragment.getAnimatorSet3().playTogether(animSettingStepX, animSettingStepY);
                fragment.getAnimatorSet3().setStartDelay(400L);
                fragment.getAnimatorSet1().setDuration(1000L);
                fragment.getAnimatorSet2().setDuration(1000L);
                fragment.getAnimatorSet3().setDuration(1000L);
                fragment.getAnimatorSet1().addListener(new ArrowAnimatorListener(fragment, location));
                fragment.getAnimatorSet2().addListener(new PositionAnimatorListener(fragment, location));
                fragment.getAnimatorSet3().addListener(new TaskAnimatorListener(fragment, task, location));
                fragment.getAnimatorSet1().start();
                fragment.getAnimatorSet2().start();
                fragment.getAnimatorSet3().start();
                return;
            case 10:
                PaintingTaskListAdapter.PaintingTaskViewHolder holder = (PaintingTaskListAdapter.PaintingTaskViewHolder) this.first;
                String url = (String) this.second;
                Set updateImages = (Set) this.third;
                int viewType = PaintingTaskListAdapter.PaintingTaskViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Nothing is loaded unless ContextUtils reports the view's context alive;
                // otherwise the task silently returns.
                if (ContextUtils.isActivityAlive(holder.previewView.getContext())) {
                    int width = holder.previewView.getWidth();
                    int targetWidth = 512;
                    // Width is 0 before layout, so 512 is the fallback; a laid-out view is capped
                    // at 512.
                    if (width > 0) {
                        targetWidth = Math.min(holder.previewView.getWidth(), 512);
                    }
                    // Item type 1 is 16:9 tall, so width 300 gives height 533; every other type is
                    // square.
                    int targetHeight = (int) (targetWidth * (holder.itemType == 1 ? 1.7777778f : 1.0f));
                    ((RequestBuilder) Glide.with(holder.previewView.getContext()).asGif().load(url).addListener(new ImageLoadListener2(holder, updateImages)).override(targetWidth, targetHeight)).into(holder.previewView);
                    return;
                }
                return;
            case 11:
                POBDsaHtmlContent.c((String) this.first, (POBDsaHtmlContent) this.second, (POBDsaHtmlContent.OnContentListener) this.third);
                return;
            case 12:
                Threads.d((AtomicReference) this.first, (NullableSupplier) this.second, (CountDownLatch) this.third);
                return;
            case 13:
                SdkProperties.a((IUnityAdsInitializationListener) this.first, (UnityAds.UnityAdsInitializationError) this.second, (String) this.third);
                return;
            case 14:
                AssetDownloader.a((AssetDownloader) this.first, (DownloadRequest) this.second, (AssetDownloadListener) this.third);
                return;
            case 15:
                InternalGAMFullscreenAd.h((InternalGAMFullscreenAd) this.first, (Activity) this.second, (InternalGAMFullscreenAdPresentListener) this.third);
                return;
            case 16:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second, (Exception) this.third);
                return;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.first, (com.google.common.collect.f) this.second, (Timeline) this.third);
                return;
        }
    }
}
