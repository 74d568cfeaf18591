/*
 * Packs an integer case id and up to three untyped arguments into one Runnable, so many different
 * deferred calls share a single class. run switches on caseId and casts first, second and third to
 * the types that case expects. Most cases forward them to a static method of an ad or media
 * library, and a few do the work inline. A wrong argument type for a case shows up as a
 * ClassCastException only when run executes, not at construction. The extra constructors fix the
 * argument order for cases that read their arguments in a different layout.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.lg;
import com.applovin.impl.mediation.g;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E7;
import com.inmobi.media.Gb;
import com.inmobi.media.Jb;
import com.inmobi.media.q5;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.view.PreviewGifListener;
import com.norsalix.art.view.SearchResultsAdapter;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.OperationState;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import net.pubnative.lite.sdk.UserAgentProvider;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingRunnable implements Runnable{

    /**
     * Arguments held until run. Their meaning and expected type depend entirely on caseId, and
     * nothing checks them until the matching cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and any other value falls to
     * the default UserAgentProvider call.
     */
    public final int caseId;

    /**
     * Stores each argument in the position it is given. Each case then decides which position
     * holds which type.
     */
    public DelegatingRunnable(int caseId, Object first, Object second, Object third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        PaintingTaskListActivity paintingTaskListActivity;
        switch (caseId) {
            case 0:
                com.applovin.impl.adview.a.m((com.applovin.impl.adview.a) first, (String) second, (String) third);
                break;
            case 1:
                com.applovin.impl.c5.c((com.applovin.impl.c5) first, (List) second, (CustomTabsSession) third);
                break;
            case 2:
                com.applovin.impl.fc.u((AppLovinAdRewardListener) first, (AppLovinAd) second, (Map) third);
                break;
            case 3:
                com.applovin.impl.fc.G((MaxAdReviewListener) first, (String) second, (MaxAd) third);
                break;
            case 4:
                com.applovin.impl.fi.d((com.applovin.impl.fi) first, (Executor) second, (com.applovin.impl.fi.b) third);
                break;
            case 5:
                lg.a((lg) first, (View) second, (List) third);
                break;
            case 6:
                g.s((g) first, (MaxAdapterResponseParameters) second, (Activity) third);
                break;
            case 7:
                com.applovin.impl.qr.f((com.applovin.impl.qr) first, (com.applovin.impl.sdk.network.e) second, (AppLovinPostbackListener) third);
                break;
            case 8:
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) first, (com.applovin.impl.sdk.ad.b) second, (com.applovin.impl.sdk.c.b) third);
                break;
            case 9:
                // Calling getClass on listener throws NullPointerException before the callback
                // when no listener is set.
                int sdkInt = MediaUtil.sdkInt;
                ((RendererEventListener.EventDispatcher) first).listener.getClass();
                ((RendererEventListener.EventDispatcher) first).listener.onFormatChanged((TrackFormat) second, (FormatEvaluation) third);
                break;
            case 10:
                ((NullThrower) first).getClass();
                throw null;
            case 11:
                CrashReporter reporter = (CrashReporter) first;
                String key = (String) second;
                String value = (String) third;
                CrashReporterCore core = reporter.core;
                core.getClass();
                // setCustomKey can reject a key with IllegalArgumentException, and the catch
                // decides whether that failure is fatal.
                try {
                    core.controller.metadata.setCustomKey(key, value);
                    break;
                } catch (IllegalArgumentException e) {
                    Context context = core.context;
                    // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. With no context, or in a
                    // non-debuggable app, the failure is logged and dropped; a debuggable app
                    // rethrows it.
                    if (context == null || (context.getApplicationInfo().flags & 2) == 0) {
                        DebugLog.DEFAULT.warn("Attempting to set custom attribute with null key, ignoring.", null);
                        break;
                    } else {
                        throw e;
                    }
                }
            case 12:
                Gb.a((com.inmobi.media.w0) first, (Gb) second, (InMobiAdRequestStatus) third);
                break;
            case 13:
                Jb.b((InMobiUnifiedIdInterface) first, (JSONObject) second, (Error) third);
                break;
            case 14:
                // Case 14 reads the String from second and the Map from first, which matches the
                // three-argument constructor below.
                com.inmobi.media.ab.c((String) second, (Map) first, (com.inmobi.media.fb) third);
                break;
            case 15:
                q5.e((q5) first, (String) second, (String) third);
                break;
            case 16:
                com.inmobi.media.vc.a((AdConfig.WebAssetCacheConfig) first, (com.inmobi.media.vc) second, (Context) third);
                break;
            case 17:
                com.inmobi.media.y7.a((com.inmobi.media.y7) first, (E7) second, (ViewGroup) third);
                break;
            case 18:
                // Inline handler: it hides the label, records today's date, then notifies the host
                // activity's listener if one exists.
                AppCompatTextView newLabel = (AppCompatTextView) first;
                RemoteConfigCheckViewModel shareViewModel = (RemoteConfigCheckViewModel) second;
                PaintingTaskListFragment fragment = (PaintingTaskListFragment) third;
                int taskListStable = PaintingTaskListState.stable;
                Intrinsics.checkNotNullParameter(newLabel, "$it");
                Intrinsics.checkNotNullParameter(shareViewModel, "$shareViewModel");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 8 is View.GONE, so the label also stops taking layout space.
                newLabel.setVisibility(8);
                // The fixed yyyy-MM-dd pattern gives a ten-character string that records the day
                // only, not the time.
                String lastOpenNewDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                Intrinsics.checkNotNullExpressionValue(lastOpenNewDate, "sdf.format(Date())");
                PrefsStore3.putString("prefLastOpenNewDate", lastOpenNewDate);
                // getActivity may return null when the fragment is detached. The instanceof test
                // below treats that like a non-matching activity and skips the update.
                FragmentActivity requireActivity = fragment.getActivity();
                if (requireActivity instanceof PaintingTaskListActivity) {
                    paintingTaskListActivity = (PaintingTaskListActivity) requireActivity;
                } else {
                    paintingTaskListActivity = null;
                }
                if (paintingTaskListActivity != null) {
                    TaskListListener remoteConfigData = paintingTaskListActivity.taskListListener;
                    if (remoteConfigData != null) {
                        // Reached only when the host is a PaintingTaskListActivity whose listener
                        // is set; false is passed as the second argument.
                        ListenerRegistrar.registry.update(remoteConfigData, false);
                    }
                }
                break;
            case 19:
                BannerAdapter.BaseBannerViewHolder bannerHolder = (BannerAdapter.BaseBannerViewHolder) first;
                String imgUrl = (String) second;
                Function1 callback = (Function1) third;
                Intrinsics.checkNotNullParameter(bannerHolder, "this$0");
                Intrinsics.checkNotNullParameter(imgUrl, "$imgUrl");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                bannerHolder.loadBitmap(imgUrl, callback);
                break;
            case 20:
                SearchResultsAdapter.TaskBriefHolder taskHolder = (SearchResultsAdapter.TaskBriefHolder) first;
                String url = (String) second;
                Set style = (Set) third;
                int holderStable = SearchResultsAdapter.TaskBriefHolder.stable;
                Intrinsics.checkNotNullParameter(taskHolder, "this$0");
                // No request starts when ContextUtils.isActivityAlive rejects the preview's
                // context.
                if (ContextUtils.isActivityAlive(taskHolder.previewView.getContext())) {
                    // Builds a GIF request for url and attaches a PreviewGifListener that receives
                    // the holder and the style set.
                    RequestBuilder load = Glide.with(taskHolder.previewView.getContext()).asGif().load(url)
                            .addListener(new PreviewGifListener(taskHolder, style));
                    Intrinsics.checkNotNullExpressionValue(load, "fun setPreviewGif(previe…}\n            }\n        }");
                    // Width is 0 before layout, and then the request keeps its default size.
                    // Otherwise the decode is a square capped at 512: a 720-pixel view gives 512
                    // by 512, and a 300-pixel view gives 300 by 300.
                    if (taskHolder.previewView.getWidth() > 0) {
                        int min = Math.min(taskHolder.previewView.getWidth(), 512);
                        BaseRequestOptions override = load.override(min, min);
                        Intrinsics.checkNotNullExpressionValue(override, "request.override(width, width)");
                        load = (RequestBuilder) override;
                    }
                    load.into(taskHolder.previewView);
                    break;
                }
                break;
            case 21:
                VastEventTracker.b((VastEventTracker) first, (Tracking) second, (PlayerState) third);
                break;
            case 22:
                // Cases 22 and 23 take the error from third and the message from second, the
                // layout that the OperationState constructor below produces.
                LoadOperationState.b((LoadOperationState) first, (UnityAds.UnityAdsLoadError) third, (String) second);
                break;
            case 23:
                ShowOperationState.d((ShowOperationState) first, (UnityAds.UnityAdsShowError) third, (String) second);
                break;
            case 24:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) first, (DownloadRequest) second, (File) third);
                break;
            case 25:
                InternalGAMAd.b((InternalGAMAd) first, (Context) second, (InternalLoadListener) third);
                break;
            case 26:
                MediaPeriodTracker.addPeriod((MediaPeriodTracker) first, (com.google.common.collect.e.a) second, (MediaSource.MediaPeriodId) third);
                break;
            case 27:
                MediaSourceList.a.d((MediaSourceList.a) first, (Pair) second, (Exception) third);
                break;
            case 28:
                OfflineLicenseHelper helper = (OfflineLicenseHelper) first;
                // The helper is passed as the last argument here, although it is stored in first.
                OfflineLicenseHelper.a((LicenseResult) second, (DrmSession) third, helper);
                break;
            default:
                // Any caseId outside 0 to 28 lands here, so an unrecognised id runs this call with
                // whatever arguments were stored.
                UserAgentProvider.a((UserAgentProvider) first, (Context) second, (SharedPreferences) third);
                break;
        }
    }

    /**
     * Builds cases 22 and 23. It stores the error in third and the message in second so that run
     * can cast them as those cases expect; caseId comes last in this signature.
     */
    public DelegatingRunnable(OperationState state, Enum error, String message, int caseId) {
        this.caseId = caseId;
        this.first = state;
        this.third = error;
        this.second = message;
    }

    /**
     * Always builds case 14, storing the Map in first and the String in second to match that
     * case's casts.
     */
    public DelegatingRunnable(String text, Map map, com.inmobi.media.fb listener) {
        this.caseId = 14;
        this.second = text;
        this.first = map;
        this.third = listener;
    }
}
