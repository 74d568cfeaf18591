package com.ixvonix.lib;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.applinks.AppLinkData;

import org.jetbrains.annotations.Nullable;

public final class DeepLinkHandler implements AppLinkData.CompletionHandler {
    public final Consumer2<Uri, UnitResult> onLinkReceived;
    /**
     * TextUtils.equals compares exactly, so a scheme differing only in case is ignored.
     */
    public final String scheme = "PaintingApp";

    public DeepLinkHandler(FacebookDeepLinkHandler facebookDeepLinkHandler) {
        this.onLinkReceived = facebookDeepLinkHandler;
    }

    @Override
    public final void onDeferredAppLinkDataFetched(@Nullable AppLinkData appLinkData) {
        // No link data, no target URI, or another scheme all end without calling onLinkReceived.
        if (appLinkData != null) {
            Uri targetUri = appLinkData.getTargetUri();
            if (targetUri != null && TextUtils.equals(this.scheme, targetUri.getScheme())) {
                this.onLinkReceived.invoke(targetUri);
            }
        }
    }
}
