package com.ixvonix.lib;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

/**
 * kind picks which callback receives first, second and the accepted value.
 */
public final class PairDispatchConsumer implements Consumer {
    /**
     * first and second are fixed at construction; only the accepted value changes between calls.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Argument types are not checked here; a mismatch with kind surfaces only when accept runs.
     */
    public PairDispatchConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        // Only kinds 0 and 1 are matched explicitly, and any other value takes the XML parser
        // branch. A cast fails with ClassCastException if the arguments do not match the kind.
        switch (this.kind) {
            case 0:
                OMVideoViewabilityTracker.b((OMVideoViewabilityTracker) this.first, (VideoProps) this.second, (MediaEvents) obj);
                return;
            case 1:
                BaseWebViewClient.e((WebResourceError) this.first, (WebResourceRequest) this.second, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            default:
                // Both stored values must be Strings, and the accepted value a Consumer.
                RegistryXmlParser.d((String) this.first, (String) this.second, (Consumer) obj);
                return;
        }
    }
}
