/*
 * One Consumer class stands in for twenty-one separate callbacks, and kind, fixed at construction,
 * picks what accept does with target and the incoming object. Kinds 0 and 11 to 19 call a method
 * on target, passing the argument. Kinds 1 to 10 and the default branch pass target and the
 * argument to a static helper on an ad SDK class. The casts are unchecked, so target and argument
 * must have the types that kind expects, otherwise a ClassCastException is thrown.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class EventDispatcher implements Consumer {
    /**
     * Selects the branch in accept: 0 to 19 each have their own branch, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * The receiver or captured value for the chosen branch; its type depends on kind, for example
     * a BannerView.EventListener for 0 or a Rect for 8.
     */
    public final Object target;

    public EventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Example: kind 12 with an Advertiser.Builder as target and the string "x" as obj sets
        // that builder's id to "x".
        switch (this.kind) {
            case 0:
                ((BannerView.EventListener) this.target).onAdTTLExpired((BannerView) obj);
                return;
            // Kinds 1 to 4 pass a lifecycle observer to a static helper on the matching lifecycle
            // type, with target as that lifecycle.
            case 1:
                ActivityLifecycle.c((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                AndroidXLifecycle.d((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 3:
                LifecycleAdapter.c((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 4:
                ViewLifecycle.b((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            // Kind 5 passes a view and its viewability tracker, kind 6 passes an ad response with
            // the consumer held in target, and kind 7 passes a view with its visibility observer.
            case 5:
                OMTrackingRemoteSource.b((View) this.target, (ViewabilityTracker) obj);
                return;
            case 6:
                SmaatoSdkRepository.k((Consumer) this.target, (AdResponse) obj);
                return;
            case 7:
                ViewVisibilityObserver.a((ViewVisibilityObserver) this.target, (View) obj);
                return;
            // Kinds 8 and 9 give an MRAID callback either a Rect or exposure properties taken from
            // target, and kind 10 passes a StringBuilder and a Boolean to an HTML helper.
            case 8:
                MraidInteractor.g((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 9:
                MraidInteractor.w((MraidExposureProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 10:
                RichMediaHtmlUtils.c((StringBuilder) this.target, (Boolean) obj);
                return;
            // Kinds 11 to 19 each call one setter on the VAST model builder held in target,
            // passing the incoming value unchanged.
            case 11:
                ((AdParameters.Builder) this.target).setParameters((String) obj);
                return;
            case 12:
                ((Advertiser.Builder) this.target).setId((String) obj);
                return;
            case 13:
                ((Companion.Builder) this.target).setExpandedWidth((Float) obj);
                return;
            case 14:
                ((Creative.Builder) this.target).setAdId((String) obj);
                return;
            case 15:
                ((InLine.Builder) this.target).setAdServingId((String) obj);
                return;
            case 16:
                ((JavaScriptResource.Builder) this.target).setApiFramework((String) obj);
                return;
            case 17:
                ((Tracking.Builder) this.target).setVastEvent((VastEvent) obj);
                return;
            case 18:
                ((VastBeacon.Builder) this.target).setUri((String) obj);
                return;
            case 19:
                ((Wrapper.Builder) this.target).setFollowAdditionalWrappers((Boolean) obj);
                return;
            // In the default branch target must be a String and the argument a
            // VastElementPresenter.
            default:
                VastElementView.f((String) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
