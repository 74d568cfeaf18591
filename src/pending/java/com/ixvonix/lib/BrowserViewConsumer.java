/*
 * Consumer that passes its stored int value and the accepted object to one of three static Smaato
 * SDK handlers chosen by kind.
 */
package com.ixvonix.lib;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebChromeClient;

public final class BrowserViewConsumer implements Consumer {
    public final int kind;
    public final int value;

    public BrowserViewConsumer(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object view) {
        // Kind 0 casts the object to ProgressBar, kind 1 to TextView and any other kind to
        // WebChromeClientCallback; an object of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                SmaatoSdkBrowserActivity.a(value, (ProgressBar) view);
                return;
            case 1:
                SmaatoSdkBrowserActivity.e(value, (TextView) view);
                return;
            default:
                BaseWebChromeClient.a(value, (BaseWebChromeClient.WebChromeClientCallback) view);
                return;
        }
    }
}
