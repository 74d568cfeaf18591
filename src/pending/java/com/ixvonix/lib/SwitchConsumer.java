/*
 * Dispatches one Consumer callback to one of thirteen actions chosen by the int mode fixed at
 * construction, casting the argument to the type that action expects. Some modes pass the object
 * to static SDK helper methods, while others call a method on it directly: run, processCollapse,
 * processVisibilityParamsCheck or onRenderProcessGone. Modes 1 and 11 do the same thing. An
 * argument of the wrong type for the mode throws ClassCastException at the cast.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class SwitchConsumer implements Consumer {
    public final int mode;

    public SwitchConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // mode is final, so a given instance always takes the same branch on every call.
        switch (this.mode) {
            case 0:
                SmaatoSdkRepository.b((Consumer) obj);
                return;
            case 1:
                ((Runnable) obj).run();
                return;
            case 2:
                DiWebViewLayer.b((DiRegistry) obj);
                return;
            case 3:
                IahbModuleInterface.b((DiRegistry) obj);
                return;
            case 4:
                MraidJsMethods.h((BiConsumer) obj);
                return;
            case 5:
                MraidInteractor.k((MraidInteractor.Callback) obj);
                return;
            case 6:
                ((MraidInteractor.Callback) obj).processCollapse();
                return;
            case 7:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            case 8:
                MediaFileParser.e((ParseError) obj);
                return;
            case 9:
                VastVideoAdPlayerView.a((VideoPlayerView) obj);
                return;
            // This case casts to VastElementPresenter.Listener, while the default branch casts to
            // VastElementPresenter itself, even though both call onRenderProcessGone.
            case 10:
                ((VastElementPresenter.Listener) obj).onRenderProcessGone();
                return;
            case 11:
                ((Runnable) obj).run();
                return;
            // Every mode above 11 or below 0 lands here.
            default:
                ((VastElementPresenter) obj).onRenderProcessGone();
                return;
        }
    }
}
