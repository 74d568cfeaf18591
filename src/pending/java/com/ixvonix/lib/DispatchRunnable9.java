/*
 * Packs one of many deferred calls into a single Runnable, where id picks the call and the three
 * Object fields carry its arguments. When it runs, the chosen branch casts first, second and third
 * to the types that call needs and passes them on. It keeps no state beyond these four final
 * fields, so it can be handed to any executor or Handler.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.z6;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.google.android.gms.common.util.BiConsumer;
import com.inmobi.media.N1;
import com.inmobi.media.T1;
import com.inmobi.media.q5;
import com.norsalix.art.view.DailyRewardsItemView;
import com.norsalix.art.view.DailyRewardsItemView$ObserverAdapter;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.util.ImageLoader;

import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable9 implements Runnable {
    /**
     * Selects the branch in run: 0 to 17 each map to one call, and any other value, negatives
     * included, runs the last branch.
     */
    public final int id;
    /**
     * first, second and third are positional, so their types and order must match what the id's
     * branch casts to, or run throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable9(int i, Object obj, Object obj2, Object obj3) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                // Each branch only casts, forwards and returns, and none catches exceptions, so a
                // failure in the called code reaches whoever runs this Runnable.
                com.applovin.impl.c5.a((com.applovin.impl.c5) this.first, (com.applovin.impl.sdk.ad.b) this.second, (CustomTabsSession) this.third);
                return;
            case 1:
                com.applovin.impl.fc.g((AppLovinAdRewardListener) this.first, (AppLovinAd) this.second, (Map) this.third);
                return;
            case 2:
                com.applovin.impl.fc.q((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third);
                return;
            case 3:
                ImageViewUtils.d((com.applovin.impl.sdk.j) this.first, (Bitmap) this.second, (ImageView) this.third);
                return;
            case 4:
                z6.a.f((z6.a) this.first, (z6) this.second, (Exception) this.third);
                return;
            case 5:
                ExecutorWrapper executorWrapper = (ExecutorWrapper) this.first;
                Runnable runnable = (Runnable) this.second;
                ScheduledFutureAdapter.Token token = (ScheduledFutureAdapter.Token) this.third;
                // The task does not run here: runnable and token are wrapped in a
                // DelegatingRunnable2 with code 11 and submitted to the wrapped executor, which
                // decides when it runs.
                executorWrapper.executor.execute(new DelegatingRunnable2(11, runnable, token));
                return;
            case 6:
                Pattern pattern = ConfigParameterHandler.PATTERN;
                ((BiConsumer) this.first).accept((String) this.second, (com.google.firebase.remoteconfig.internal.b) this.third);
                return;
            case 7:
                T1.a((N1) this.first, (T1) this.second, (Handler) this.third);
                return;
            case 8:
                q5.c((q5) this.first, (String) this.second, (String) this.third);
                return;
            case 9:
                String key = (String) this.first;
                AppCompatActivity activity = (AppCompatActivity) this.second;
                DailyRewardsItemView itemView = (DailyRewardsItemView) this.third;
                int i = DailyRewardsItemView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(itemView, "this$0");
                // A null key skips everything, so no ViewModel is created and nothing is observed.
                if (key != null) {
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "activity.application");
                    // ViewModelProvider returns a TaskViewModel already stored for this activity
                    // if one exists, so a later run with a different key still gets the first
                    // instance and does not use this factory.
                    ViewModelProvider viewModelProvider = new ViewModelProvider(activity, new AppViewModelFactory(application, key));
                    LiveData liveLoadTaskFinished = viewModelProvider.get(TaskViewModel.class).loadTaskFinished();
                    DailyRewardsLoadedCallback callback = new DailyRewardsLoadedCallback(activity, itemView);
                    // With the activity as owner, the subscription follows its lifecycle:
                    // DailyRewardsLoadedCallback gets updates only while the activity is at least
                    // started, and they stop when the activity is destroyed.
                    liveLoadTaskFinished.observe(activity, new DailyRewardsItemView$ObserverAdapter(callback));
                    return;
                }
                return;
            case 10:
                SmaatoSdkRepository.d((SmaatoSdkRepository) this.first, (String) this.second, (Consumer) this.third);
                return;
            case 11:
                ShowModuleDecoratorTimeout.a((ShowOperationState) this.first, (UnityAds.UnityAdsShowError) this.second, (String) this.third);
                return;
            case 12:
                MraidJsLoader$downloadJs$1$2.b((File) this.first, (File) this.second, (File) this.third);
                return;
            case 13:
                ImageLoader.a((String) this.first, (ImageLoader) this.second, (ImageLoadCallback) this.third);
                return;
            case 14:
                Util.a((FutureSource) this.first, (ResultFuture) this.second, (FutureHandler) this.third);
                return;
            case 15:
                MediaSourceList.a.l((MediaSourceList.a) this.first, (Pair) this.second, (MediaLoadData) this.third);
                return;
            case 16:
                OfflineLicenseHelper helper = (OfflineLicenseHelper) this.first;
                // Here first holds the helper but is passed last, after the ResultFuture and
                // DrmSession, so the field order differs from the argument order.
                OfflineLicenseHelper.e((ResultFuture) this.second, (DrmSession) this.third, helper);
                return;
            case 17:
                AdsMediaSource.b.b((AdsMediaSource.b) this.first, (MediaSource.MediaPeriodId) this.second, (IOException) this.third);
                return;
            default:
                // Reached by id 18 or by any value outside 0 to 17.
                BaseCompositeMeasurer.a((BaseCompositeMeasurer) this.first, (Handler) this.second, (Runnable) this.third);
                return;
        }
    }
}
