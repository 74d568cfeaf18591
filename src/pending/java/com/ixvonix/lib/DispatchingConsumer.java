/*
 * One Consumer class that stands for fourteen SDK actions, chosen by the kind fixed at
 * construction. Kinds 0 to 12 each have their own case, and every other value falls to the
 * default, which detaches a VastElementPresenter. The value must be of the type its kind casts to,
 * or accept throws ClassCastException. Six kinds pass a DiRegistry to a static method, and the
 * rest call a callback or view method on the value itself.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class DispatchingConsumer implements Consumer {

    public final int kind;

    public DispatchingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Kind 0 removes all child views from a BannerView.
            case 0:
                ((BannerView) value).removeAllViews();
                break;
            // Kind 1 tells a lifecycle listener that the last activity stopped.
            case 1:
                ((ProcessLifecycleOwner.Listener) value).onLastActivityStopped();
                break;
            // Kinds 2, 3, 4, 6, 10 and 11 pass the registry to a static method; 10 and 11 use two
            // different methods of the same interface.
            case 2:
                DiLocationAware.d((DiRegistry) value);
                break;
            case 3:
                MvvmCommonInterface.a((DiRegistry) value);
                break;
            case 4:
                UbCommonInterface.d((DiRegistry) value);
                break;
            // Kind 5 forwards a render-process-gone event to a web view client callback.
            case 5:
                ((BaseWebViewClient.WebViewClientCallback) value).onRenderProcessGone();
                break;
            case 6:
                RichMediaLightModuleInterface.p((DiRegistry) value);
                break;
            // Kinds 7 to 9 each call a different method on the same MraidInteractor.Callback: load
            // completed, visibility check and collapse.
            case 7:
                ((MraidInteractor.Callback) value).processLoadCompleted();
                break;
            case 8:
                ((MraidInteractor.Callback) value).processVisibilityParamsCheck();
                break;
            case 9:
                ((MraidInteractor.Callback) value).processCollapse();
                break;
            case 10:
                VideoModuleInterface.y((DiRegistry) value);
                break;
            case 11:
                VideoModuleInterface.H((DiRegistry) value);
                break;
            // Kind 12 reports that a VAST element was rendered.
            case 12:
                ((VastElementPresenter.Listener) value).onVastElementRendered();
                break;
            // Any kind outside 0 to 12, negative ones included, detaches the presenter's view.
            default:
                ((VastElementPresenter) value).detachView();
                break;
        }
    }
}
