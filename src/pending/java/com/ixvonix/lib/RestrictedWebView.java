/*
 * Web view that starts hidden and is locked down at construction. Zoom, scroll bars, file access
 * and content access are off, while JavaScript and DOM storage are on. It installs a WebClient
 * built from the context and config, and exposes that client's navigator and unrecoverable-error
 * state through its own fields. On destroy it swaps in a plain WebViewClientCompat, and touch
 * events go to a touch-detection hook before normal dispatch.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public final class RestrictedWebView extends WebViewBase {

    @NotNull
    public final WebClient webViewClient;

    @NotNull
    public final PageNavigator navigator;

    @NotNull
    public final SharedStateFlow unrecoverableErrors;

    public RestrictedWebView(@NotNull Context context, @NotNull ConfigHolder config) {
        super(context);
        final WebSettings settings;
        // This setting is static, so it turns off web contents debugging for every web view in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setScrollContainer(false);
        (settings = this.getSettings()).setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        // Starts as GONE, so it takes no layout space until something else makes it visible.
        this.setVisibility(View.GONE);
        WebClient webClient;
        // The client is created before the fields below are set, because navigator and
        // unrecoverableErrors are read from it.
        this.setWebViewClient((webClient = new WebClient(context, config)));
        this.webViewClient = webClient;
        this.navigator = webClient.navigator;
        this.unrecoverableErrors = webClient.unrecoverableErrors;
    }


    @Override
    public void destroy()
    {
        super.destroy();
        // Runs after the superclass destroy, so this view no longer has the custom WebClient as
        // its client.
        setWebViewClient(new WebViewClientCompat());
    }

    @NotNull
    public final StateValue<WebError> getUnrecoverableError() {
        // Returns the unrecoverableErrors field under its StateValue<WebError> type.
        return unrecoverableErrors;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)

    {
        if (!true) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
