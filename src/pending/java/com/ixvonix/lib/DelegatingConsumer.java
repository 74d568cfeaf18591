/*
 * One Consumer class stands in for six different callbacks, chosen by kind. Each case casts the
 * two captured objects and the accepted value to the types a static helper expects, and then
 * forwards them. The role of the accepted value changes with kind: a Boolean for 0 and 1, a web
 * view client callback for 2, an event listener for 3, an Exception for 4, and a ParseResult
 * otherwise. A value of the wrong type fails with ClassCastException inside accept.
 */
package com.ixvonix.lib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class DelegatingConsumer implements Consumer<Object> {
    /**
     * Kinds 0 to 4 pick fixed cases; any other value falls to the default, which reads both
     * captured objects as lists.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DelegatingConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BannerViewModel.n((BannerViewModel)this.first, (Consumer)this.second, (Boolean)obj);
                break;
            case 1:
                SmaatoSdkViewDelegate.a((SmaatoSdkViewDelegate)this.first, (AdContentView)this.second, (Boolean)obj);
                break;
            case 2:
                BaseWebViewClient.c((WebResourceRequest)this.first, (WebResourceResponse)this.second, (BaseWebViewClient.WebViewClientCallback)obj);
                break;
            case 3:
                // Here the accepted value is the listener and goes first, so the argument order
                // differs from the order of the captured fields.
                Throwable throwable = (Throwable)this.second;
                RewardedAdEventListenerNotifications.j((EventListener)obj, (RewardedAdEventListenerNotifications)this.first, throwable);
                break;
            case 4:
                ArrayXmlClassParser.b((ArrayXmlClassParser)this.first, (List)this.second, (Exception)obj);
                break;
            default:
                VerificationParser.d((List)this.first, (List)this.second, (ParseResult)obj);
        }

    }
}
