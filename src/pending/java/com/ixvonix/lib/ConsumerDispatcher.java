/*
 * Stands in for many different callbacks as one Consumer. kind, fixed at construction, picks what
 * accept does; target is the object bound at construction, and value is the argument of each call.
 * Each branch casts both to the types its action expects, so a mismatched type fails with
 * ClassCastException only when accept runs. Kinds 0 to 18 have their own branch, and every other
 * kind, negative ones included, reaches the default branch.
 */
package com.ixvonix.lib;

import android.widget.TextView;

import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerDispatcher implements Consumer {
    /**
     * kind is not checked in the constructor; an out-of-range kind only shows up by landing in the
     * default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Parameter order is target then kind, the reverse of the field order.
     */
    public ConsumerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // The incoming string goes first and the bound map second in the call to the loader's
            // static method.
            case 0: {
                Map map = (Map) target;
                BannerCsmAdLoader.a((String) value, map);
                break;
            }
            // Cases 1, 3, 4, 9, 10, 11 and 12 share one shape: the bound object goes first and the
            // accepted value second to a static method of the bound object's own class.
            case 1: {
                BannerViewModel owner = (BannerViewModel) target;
                AdRequest request = (AdRequest) value;
                BannerViewModel.m(owner, request);
                break;
            }
            // Cases 2 and 8 call a named listener method directly on the bound listener, with the
            // accepted view or ad as its only argument.
            case 2: {
                BannerView.EventListener lst = (BannerView.EventListener) target;
                BannerView view = (BannerView) value;
                lst.onAdLoaded(view);
                break;
            }
            case 3: {
                ActivityLifecycle lifecycle = (ActivityLifecycle)target;
                Lifecycle.Observer obs = (Lifecycle.Observer)value;
                ActivityLifecycle.f(lifecycle, obs);
                break;
            }
            case 4: {
                LifecycleAdapter adapter = (LifecycleAdapter)target;
                Lifecycle.Observer obs = (Lifecycle.Observer)value;
                LifecycleAdapter.e(adapter, obs);
                break;
            }
            // Here the bound target is a Boolean rather than an owner object, and the accepted
            // value is itself a Consumer; both go to the view model's static method in that order.
            case 5: {
                Boolean wasActivated = (Boolean)target;
                Consumer listener = (Consumer)value;
                SmaatoSdkViewModel.e(wasActivated,listener);
                break;
            }

            // The bound AtomicReference and the accepted string go, in that order, to the bidding
            // class's static method.
            case 6: {
                AtomicReference startActivityTimestamp = (AtomicReference)target;
                String argument = (String)value;
                SmaatoSdkInAppBidding.a(startActivityTimestamp, argument);
                break;
            }

            // The bound Long and the accepted TextView are passed together to the interstitial
            // activity class's static method.
            case 7: {
                Long callTime = (Long)target;
                TextView txt = (TextView)value;
                InterstitialAdActivity.d(callTime,txt);
                break;
            }

            case 8: {
                EventListener listener = (EventListener) target;
                InterstitialAd ad = (InterstitialAd) value;
                listener.onAdClosed(ad);
                break;
            }

            case 9: {
                EventListenerNotifications notifications = (EventListenerNotifications) target;
                EventListener eventListener = (EventListener) value;
                EventListenerNotifications.b(notifications, eventListener);
                break;
            }

            case 10: {
                NativeAdRendererImpl renderer = (NativeAdRendererImpl) target;
                RichMediaAdContentView view = (RichMediaAdContentView) value;
                NativeAdRendererImpl.b(renderer, view);
                break;
            }

            case 11: {
                RewardedAdsModuleInterface owner = (RewardedAdsModuleInterface) target;
                DiRegistry registry = (DiRegistry) value;
                RewardedAdsModuleInterface.a(owner, registry);
                break;
            }

            case 12: {
                RichMediaLightModuleInterface owner = (RichMediaLightModuleInterface) target;
                DiRegistry registry = (DiRegistry) value;
                RichMediaLightModuleInterface.a(owner, registry);
                break;
            }

            // Cases 13 to 16 bind a data value (an exception, location properties, a state or a
            // placement type) and receive the listener or callback as the accepted value, the
            // reverse of the listener cases above.
            case 13: {
                MraidException exception = (MraidException) target;
                ErrorListener errorListener = (ErrorListener) value;
                MraidJsProperties.c(exception, errorListener);
                break;
            }

            case 14: {
                MraidLocationProperties properties = (MraidLocationProperties) target;
                MraidInteractor.Callback cb = (MraidInteractor.Callback) value;
                MraidInteractor.D(properties, cb);
                break;
            }

            case 15: {
                MraidStateMachineFactory.State state = (MraidStateMachineFactory.State) target;
                MraidInteractor.Callback cb = (MraidInteractor.Callback) value;
                MraidInteractor.z(state, cb);
                break;
            }

            case 16: {
                PlacementType type = (PlacementType) target;
                MraidInteractor.Callback cb = (MraidInteractor.Callback) value;
                MraidInteractor.a(type, cb);
                break;
            }

            // The list is cast to a raw LinkedList, so its element type is not checked here before
            // it goes with the bound Tracking to the tracker creator.
            case 17: {
                Tracking tracking = (Tracking) target;
                LinkedList urls = (LinkedList) value;
                VastEventTrackerCreator.a(tracking, urls);
                break;
            }

            // The accepted exception is handed straight to the bound presenter's onError.
            case 18: {
                VastElementPresenterImpl presenter = (VastElementPresenterImpl) target;
                VastElementException exception = (VastElementException) value;
                presenter.onError(exception);
                break;
            }
            // Any kind not matched above lands here, not only 19, and treats target as an
            // AnimationHelper that shows the accepted VastElementView with animation.
            default: {
                AnimationHelper helper = (AnimationHelper) target;
                VastElementView vastElementView = (VastElementView) value;
                helper.showWithAnim(vastElementView);
                break;
            }
        }
    }
}
