/*
 * Receives deferred app link data and passes its target Uri to the stored callback only when the
 * Uri's scheme equals the scheme field; null data, a null target Uri or any other scheme is
 * dropped without effect.
 */
package com.ixvonix.lib;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.applinks.AppLinkData;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeepLinkHandler implements AppLinkData.CompletionHandler {
    public final Function1<Uri, Unit> onLinkReceived;
    /**
     * TextUtils.equals compares case-sensitively, so a Uri with scheme "paintingapp" does not
     * match.
     */
    public final String scheme = "PaintingApp";

    public DeepLinkHandler(FacebookDeepLinkHandler facebookDeepLinkHandler) {
        this.onLinkReceived = facebookDeepLinkHandler;
    }

    @Override
    public final void onDeferredAppLinkDataFetched(@Nullable AppLinkData appLinkData) {
        if (appLinkData != null) {
            Uri targetUri = appLinkData.getTargetUri();
            if (targetUri != null && TextUtils.equals(this.scheme, targetUri.getScheme())) {
                this.onLinkReceived.invoke(targetUri);
            }
        }
    }
}
