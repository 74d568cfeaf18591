/*
 * Adapts many listener and callback interfaces from several ad and media libraries onto one class.
 * Each method forwards to a static helper, passing target cast to the type that helper needs,
 * together with the method's own arguments. One instance holds a single target and a fixed kind,
 * so only the method that matches how it was built can succeed. Calling another method whose
 * branch expects a different target type throws ClassCastException. kind matters only in accept,
 * call, get and both invoke overloads; the remaining methods ignore it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.net.Uri;
import android.view.Display;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.internal.Callback;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import io.bidmachine.BidToken;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource;
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.vpaid.BackButtonClickabilityListener;

import org.json.JSONException;

public final class DispatchingCallback4 implements Callback, WebViewCompat.WebMessageListener, ThrowableRunnable, LazyValue, Consumer,
        ListenerSet.IterationFinishedEvent, ListenerSet.Event, io.bidmachine.media3.common.util.Consumer,
        ProgressiveMediaExtractor.Factory, VideoFrameReleaseHelper.DisplayHelper.Listener,
        MRAIDView.OnExpandCreativeFailListener, BackButtonClickabilityListener {
    /**
     * Selects the branch in each method that has a switch; any value a method does not match falls
     * to that method's default branch.
     */
    public final int kind;
    /**
     * Cast on each call to the type the selected branch expects, with no check beforehand.
     */
    public final Object target;

    public DispatchingCallback4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10 casts target to an AppLovinCommunicatorMessage and obj to its subscriber; every
     * other kind casts target to an Exception and obj to a DRM event dispatcher.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 10:
                io.bidmachine.analytics.service.imp.m.a.b.b((AppLovinCommunicatorMessage) this.target, (AppLovinCommunicatorSubscriber) obj);
                return;
            default:
                DefaultDrmSession.b((Exception) this.target, (DrmSessionEventListener.EventDispatcher) obj);
                return;
        }
    }

    /**
     * Kind 0 treats target as the omni ad type and any other kind as the rewarded ad type; obj
     * must be a String in both cases.
     */
    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                RenlaRixOmniAd.e((RenlaRixOmniAd) this.target, (String) obj);
                return;
            default:
                RenlaRixRewardedAd.d((RenlaRixRewardedAd) this.target, (String) obj);
                return;
        }
    }

    /**
     * Ignores kind; target must be an ExtractorsFactory, which is handed on with the player id.
     */
    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    /**
     * Each kind from 2 to 8 casts target to a different type. Any other kind, including 9 and the
     * kinds used by other methods, goes to the WaterfallLoader branch. For example, kind 4
     * requires a view component type and returns its parsed value.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return io.bidmachine.e.b.a((BidToken) this.target);
            case 3:
                return NetworkRegistry.c.b((NetworkAdapter) this.target);
            case 4:
                return AdParamsParser.parseViewComponentType((Rendering.Phase.ViewComponent.ViewComponentType) this.target);
            case 5:
                return AdParamsParser.parseEventName((Rendering.Phase.Event.EventName) this.target);
            case 6:
                return AdUnitConverter.convert((NetworkAdUnit) this.target);
            case 7:
                return InternalAd.c((InternalAd) this.target);
            case 8:
                return io.bidmachine.ads.networks.gam_dynamic.a.e((io.bidmachine.ads.networks.gam_dynamic.a) this.target);
            default:
                return WaterfallLoader.d((WaterfallLoader) this.target);
        }
    }

    /**
     * Kind 11 casts target to SimpleBasePlayer and any other kind to the exoplayer type a; obj
     * must be a Player.Listener in both cases.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        switch (this.kind) {
            case 11:
                SimpleBasePlayer.Y((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
                return;
            default:
                io.bidmachine.media3.exoplayer.a.b((io.bidmachine.media3.exoplayer.a) this.target, (Player.Listener) obj, flagSet);
                return;
        }
    }

    /**
     * Kinds 12, 14 and 15 pass media metadata, a video size or metadata with a Player.Listener.
     * Any other kind, such as 13, treats target as an analytics EventTime and obj as an
     * AnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 12:
                io.bidmachine.media3.exoplayer.a.v((MediaMetadata) this.target, (Player.Listener) obj);
                return;
            case 14:
                io.bidmachine.media3.exoplayer.a.c.d((VideoSize) this.target, (Player.Listener) obj);
                return;
            case 15:
                io.bidmachine.media3.exoplayer.a.c.h((Metadata) this.target, (Player.Listener) obj);
                return;
            default:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * This method and the next two ignore kind, and each casts target to one fixed type.
     */
    @Override
    public final void onBackButtonClickable() {
        VastRewardedActivity.d((VastRewardedActivity) this.target);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override
    public final void onExpandFailed() {
        AdFeedbackActivity.a((AdFeedbackActivity) this.target);
    }

    /**
     * target must be the Unity WebView bridge. A JSONException from it propagates to the caller
     * wrapped in a RuntimeException.
     */
    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxy) {
        try {
            ((WebViewBridgeInterface) this.target).onHandleInvocation(webView, webMessageCompat, uri, z, javaScriptReplyProxy);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores kind; target must be a Context.
     */
    @Override
    public final void run() {
        io.bidmachine.d.b((Context) this.target);
    }
}
