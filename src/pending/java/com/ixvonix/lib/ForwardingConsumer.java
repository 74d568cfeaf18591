/*
 * Stands in for many different callbacks with one Consumer class: the kind fixed at construction
 * picks which call accept makes, and target supplies the object or value that call works on. Each
 * branch casts target and the accepted value to the types it needs, so a mismatched pair fails
 * with ClassCastException. Kinds 0 to 15 hand both to a method of the imported classes, kinds 16
 * to 23 call a setter on a builder held as target, and any other kind falls to the default branch.
 */
package com.ixvonix.lib;

import android.graphics.Rect;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import java.util.Map;

public final class ForwardingConsumer implements Consumer {
    /**
     * Selects the branch in accept and never changes after construction.
     */
    public final int kind;
    /**
     * Receiver or captured value for the chosen branch; the type it must have depends on kind.
     */
    public final Object target;

    public ForwardingConsumer(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Each case returns right after its single call, so exactly one call runs per accept.
        switch (this.kind) {
            case 0:
                BannerViewModel.l((BannerViewModel) this.target, (AdResponse) obj);
                return;
            case 1:
                ActivityLifecycle.a((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                AndroidXLifecycle.f((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 3:
                LifecycleAdapter.a((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 4:
                ViewLifecycle.a((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 5:
                // Here target is itself a Consumer, passed along with the accepted Throwable.
                SmaatoSdkRepository.q((Consumer) this.target, (Throwable) obj);
                return;
            case 6:
                SmaatoSdkViewModel.d((SmaatoSdkViewModel) this.target, (String) obj);
                return;
            case 7:
                DiOMLayer.b((DiRegistry) this.target, (ViewabilityPlugin) obj);
                return;
            case 8:
                InterstitialModuleInterface.a((InterstitialModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 9:
                ((InterstitialAdBaseViewModel) this.target).onAdLoadingSucceeded((AdResponse) obj);
                return;
            case 10:
                NativeAdViewModel.h((NativeAdViewModel) this.target, (AdResponse) obj);
                return;
            case 11:
                // Argument order is reversed here: the accepted String goes first, and the Map
                // held as target goes second.
                RewardedCsmAdLoader.b((String) obj, (Map) this.target);
                return;
            case 12:
                // Cases 12 and 13 hold a captured Boolean or Rect as target and receive the
                // callback as the accepted value.
                MraidInteractor.b((Boolean) this.target, (MraidInteractor.Callback) obj);
                return;
            case 13:
                MraidInteractor.m((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 14:
                MraidPresenterImpl.g((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 15:
                // Target is a StringBuilder, paired with an accepted Integer.
                RichMediaHtmlUtils.b((StringBuilder) this.target, (Integer) obj);
                return;
            // From here to kind 23, the accepted value becomes one field of the held builder; for
            // example, kind 19 accepting "c1" calls setId("c1").
            case 16:
                ((Ad.Builder) this.target).setConditionalAd((Boolean) obj);
                return;
            case 17:
                ((AdSystem.Builder) this.target).setVersion((String) obj);
                return;
            case 18:
                ((Category.Builder) this.target).setCategoryCode((String) obj);
                return;
            case 19:
                ((Creative.Builder) this.target).setId((String) obj);
                return;
            case 20:
                ((IconClicks.Builder) this.target).setIconClickThrough((String) obj);
                return;
            case 21:
                ((InLine.Builder) this.target).setDescription((String) obj);
                return;
            case 22:
                ((StaticResource.Builder) this.target).setCreativeType((StaticResource.CreativeType) obj);
                return;
            case 23:
                ((UniversalAdId.Builder) this.target).setValue((String) obj);
                return;
            // Any kind outside 0 to 23, negative ones included, lands here and needs a
            // SystemMediaPlayer as target.
            default:
                SystemMediaPlayer.a((SystemMediaPlayer) this.target, (VideoPlayer.OnVolumeChangeListener) obj);
                return;
        }
    }
}
