/*
 * Lets one Consumer class stand in for many single-purpose callbacks across the Smaato SDK. The
 * constructor captures a target object and an integer kind. Each accept call switches on kind and
 * passes the captured target and the consumed value to one fixed SDK method or builder setter.
 * Kinds 0 to 23 each have their own branch, and every other kind goes to the default branch. Both
 * the target and the value are cast inside each branch, so a kind paired with the wrong object
 * types fails with ClassCastException when accept runs, not at construction.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.InAppBiddingException;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchConsumer implements Consumer {
    /**
     * Chooses the branch taken in accept and stays fixed for the life of the instance.
     */
    public final int kind;
    /**
     * The captured object, whose type must match the chosen kind, for example an Ad.Builder for
     * kind 16.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind.
     */
    public DispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Every branch returns straight away, so each accept makes exactly one call.
        switch (this.kind) {
            case 0:
                CoreModuleInterface.G((CoreModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 1:
                ActivityLifecycle.d((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                AndroidXLifecycle.a((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 3:
                ProcessLifecycleOwner.c((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 4:
                // Here the consumed value comes first and the target second, unlike most branches;
                // kind 14 does the same.
                ImageAdContentView.a((View.OnClickListener) obj, (View) this.target);
                return;
            case 5:
                SmaatoSdkInAppBidding.b((AtomicReference) this.target, (InAppBiddingException) obj);
                return;
            case 6:
                EventListenerNotifications.j((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 7:
                NativeModuleInterface.e((NativeModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 8:
                RewardedAdEventListenerNotifications.e((RewardedAdEventListenerNotifications) this.target, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 9:
                // Kinds 9 to 11 pass a captured MRAID value (a volume level, a rectangle or an
                // orientation) together with the consumed callback.
                MraidInteractor.E((MraidAudioVolumeLevel) this.target, (MraidInteractor.Callback) obj);
                return;
            case 10:
                MraidInteractor.i((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 11:
                MraidInteractor.c((MraidAppOrientation) this.target, (MraidInteractor.Callback) obj);
                return;
            case 12:
                MraidPresenterImpl.m((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 13:
                // The captured Whatever is passed first, and the consumed value is cast to
                // Consumer.
                MraidPresenterImpl.k((Whatever) this.target, (Consumer) obj);
                return;
            case 14:
                RichMediaHtmlUtils.a((String) obj, (StringBuilder) this.target);
                return;
            case 15:
                VideoModuleInterface.E((VideoModuleInterface) this.target, (DiRegistry) obj);
                return;
            // Kinds 16 to 22 fill one field of a captured VAST model builder from the consumed
            // value; kind 16 expects an Integer and the others a String.
            case 16:
                ((Ad.Builder) this.target).setSequence((Integer) obj);
                return;
            case 17:
                ((Category.Builder) this.target).setAuthority((String) obj);
                return;
            case 18:
                ((JavaScriptResource.Builder) this.target).setUri((String) obj);
                return;
            case 19:
                ((Linear.Builder) this.target).setDuration((String) obj);
                return;
            case 20:
                ((Tracking.Builder) this.target).setUrl((String) obj);
                return;
            case 21:
                ((UniversalAdId.Builder) this.target).setIdValue((String) obj);
                return;
            case 22:
                ((ViewableImpression.Builder) this.target).setId((String) obj);
                return;
            // The consumed exception is forwarded to the captured presenter's onError.
            case 23:
                ((VastElementPresenterImpl) this.target).onError((VastElementException) obj);
                return;
            default:
                // Reached for any kind other than 0 to 23, such as 24 or -1, which then casts the
                // target to VastElementView.
                VastElementView.e((VastElementView) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
