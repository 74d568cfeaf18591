/*
 * Packs many one-argument callbacks into a single Consumer class. The constructor captures a
 * target object and an action code, and accept routes its argument to the branch for that code.
 * Codes 0–16 pass the target and the argument to static helpers in banner, lifecycle, tracking,
 * interstitial, native-ad and MRAID classes. Codes 17–25, and every other value, call one String
 * setter on a VAST model builder. Because the target's real type depends on the code, the pair
 * given at construction must match its branch, or the casts in accept throw ClassCastException.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastTree;

import java.util.Map;

public final class ActionConsumer2 implements Consumer {
    /**
     * Picks the branch in accept. Any value outside 0–25, including negatives, falls to the
     * VastTree builder branch.
     */
    public final int actionType;
    /**
     * For most codes this is the object whose class owns the helper. For codes 5, 7, 8, 13, 14 and
     * 16 it is instead a captured value: a View, Map, Boolean, MraidException,
     * MraidOrientationProperties or Rect.
     */
    public final Object target;

    public ActionConsumer2(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {

        // Each cast is unchecked until it runs. A null argument passes every cast and goes
        // straight to the callee.
        switch (this.actionType) {
            case 0:
                BannerModuleInterface.a((BannerModuleInterface) this.target, (DiRegistry) arg);
                break;
            case 1:
                // Codes 1, 9 and 11 forward a Throwable argument to the static helper of the
                // matching view model.
                BannerViewModel.i((BannerViewModel) this.target, (Throwable) arg);
                break;
            case 2:
                // Codes 2 and 3 hand a Lifecycle.Observer to the captured lifecycle wrapper's
                // helper.
                AndroidXLifecycle.c((AndroidXLifecycle) this.target, (Lifecycle.Observer) arg);
                break;
            case 3:
                LifecycleAdapter.f((LifecycleAdapter) this.target, (Lifecycle.Observer) arg);
                break;
            case 4:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.target, (Handler) arg);
                break;
            case 5:
                // Here the captured View is passed first and the incoming ViewabilityTracker
                // second.
                OMTrackingRemoteSource.a((View) this.target, (ViewabilityTracker) arg);
                break;
            case 6:
                ViewVisibilityObserver.b((ViewVisibilityObserver) this.target, (View) arg);
                break;
            case 7:
                final Map map = (Map) this.target;
                // Argument order is reversed compared with most branches: the incoming String goes
                // first and the captured Map second.
                InterstitialCsmAdLoader.a((String) arg, map);
                break;
            case 8:
                // The captured Boolean is passed together with the TextView received at call time.
                InterstitialAdActivity.f((Boolean) this.target, (TextView) arg);
                break;
            case 9:
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) this.target, (Throwable) arg);
                break;
            case 10:
                NativeAdRendererImpl.c((NativeAdRendererImpl) this.target, (RichMediaAdContentView) arg);
                break;
            case 11:
                NativeAdViewModel.g((NativeAdViewModel) this.target, (Throwable) arg);
                break;
            case 12:
                RichMediaLightModuleInterface.c((RichMediaLightModuleInterface) this.target, (DiRegistry) arg);
                break;
            case 13:
                // Codes 13, 14 and 16 pass a captured value first and the incoming listener or
                // callback second.
                MraidJsProperties.d((MraidException) this.target, (ErrorListener) arg);
                break;
            case 14:
                MraidInteractor.f((MraidOrientationProperties) this.target, (MraidInteractor.Callback) arg);
                break;
            case 15:
                // Only code 15 captures the MraidInteractor itself as target.
                MraidInteractor.F((MraidInteractor) this.target, (MraidInteractor.Callback) arg);
                break;
            case 16:
                MraidInteractor.C((Rect) this.target, (MraidInteractor.Callback) arg);
                break;
            case 17:
                ((Ad.Builder) this.target).setId((String) arg);
                break;
            case 18:
                ((Advertiser.Builder) this.target).setName((String) arg);
                break;
            case 19:
                ((Creative.Builder) this.target).setApiFramework((String) arg);
                break;
            case 20:
                ((Extension.Builder) this.target).setType((String) arg);
                break;
            case 21:
                ((Icon.Builder) this.target).setOffset((String) arg);
                break;
            case 22:
                ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) arg);
                break;
            case 23:
                ((Linear.Builder) this.target).setSkipOffset((String) arg);
                break;
            case 24:
                ((Tracking.Builder) this.target).setOffset((String) arg);
                break;
            case 25:
                ((UniversalAdId.Builder) this.target).setIdRegistry((String) arg);
                break;
            default:
                ((VastTree.Builder) this.target).setVersion((String) arg);
                break;
        }

    }
}
