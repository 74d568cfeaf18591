/*
 * Holds a URL and a type code and acts as a Smaato Consumer. accept hands the URL and the received
 * value to one of three SDK static methods. Type 0 goes to MraidJsMethods, type 1 to
 * MraidInteractor, and any other code to VastElementPresenterImpl.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class UrlActionConsumer implements Consumer {
    public final int type;
    public final String url;

    public UrlActionConsumer(String str, int i) {
        this.type = i;
        this.url = str;
    }

    @Override
    public final void accept(Object value) {
        // The value is cast to the callback type of the chosen branch, so a mismatched value
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                MraidJsMethods.f(this.url, (BiConsumer) value);
                return;
            case 1:
                MraidInteractor.p(this.url, (MraidInteractor.Callback) value);
                return;
            default:
                VastElementPresenterImpl.c(this.url, (VastElementPresenter.Listener) value);
                return;
        }
    }
}
