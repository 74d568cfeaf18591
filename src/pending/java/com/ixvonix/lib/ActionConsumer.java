/*
 * Consumer that passes its stored string and the accepted object to one of four static helpers
 * chosen by a kind code fixed at construction. The object is cast to the type that the chosen
 * helper takes.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final String value;

    public ActionConsumer(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 1 and 2 have their own cases, and any other value, negatives included, takes
        // the default helper. An object of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                BaseWebViewClient.d(value, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 1:
                MraidJsMethods.g(value, (BiConsumer) obj);
                return;
            case 2:
                MraidInteractor.e(value, (MraidInteractor.Callback) obj);
                return;
            default:
                VastElementView.d(value, (VastElementPresenter) obj);
                return;
        }
    }
}
