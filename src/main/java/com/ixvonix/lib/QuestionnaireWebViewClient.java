/*
 * Drives the questionnaire WebView. It hides the progress bar when a load fails, and on an SSL
 * error it shows a non-cancelable dialog whose two buttons both receive the error handler. It also
 * reports resource loads, finished pages and intercepted responses to SafeDK's CreativeInfoManager
 * under the "bolts" tag. For both interception overloads, the default WebViewClient response is
 * passed through the manager, and the manager's return value is what the WebView receives.
 */
package com.ixvonix.lib;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norsalix.art.activity.QuestionnaireActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireWebViewClient extends WebViewClient {
    public static final int INITIAL_STATE;
    public final QuestionnaireActivity activity;
    public final ProgressBar progressBar;

    static {
        INITIAL_STATE = 0;
    }

    public QuestionnaireWebViewClient(QuestionnaireActivity questionnaireActivity, ProgressBar progressBar) {
        this.activity = questionnaireActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // 8 is View.GONE, so the bar stops taking layout space; this runs for every failed request
        // the callback reports, not just the main page.
        this.progressBar.setVisibility(8);
    }

    @Override
    public final void onReceivedSslError(@NotNull WebView webView, @NotNull SslErrorHandler sslErrorHandler, @NotNull SslError sslError) {
        // Throws before any dialog is built if the view, handler or error is null.
        kz1Check(webView, sslErrorHandler, sslError);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(this.activity.getString(R.string.ssl_verification_failed));
        // Because the dialog cannot be cancelled, it only closes through one of the two buttons,
        // and those are the only paths that get the handler.
        builder.setCancelable(false);
        // The positive listener gets the handler with no activity, while the negative one below
        // also receives the activity.
        builder.setPositiveButton(this.activity.getString(android.R.string.ok), new SslErrorDialogListener(sslErrorHandler, null));
        builder.setNegativeButton(this.activity.getString(android.R.string.cancel), new SslErrorDialogListener(sslErrorHandler, this.activity));
        builder.create().show();
    }

    private static void kz1Check(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
        Intrinsics.checkNotNullParameter(sslError, "error");
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
        // Reports each resource load after the default handling has run.
        CreativeInfoManager.onResourceLoaded("bolts", webView, str);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        CreativeInfoManager.onWebViewPageFinished("bolts", webView, str);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // The default response is computed first and handed to the manager; its result, possibly
        // null, is returned to the WebView.
        return CreativeInfoManager.onWebViewResponseWithHeaders("bolts", webView, webResourceRequest, super.shouldInterceptRequest(webView, webResourceRequest));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        // Same flow as the request-based overload, but for the URL-string form of the callback.
        return CreativeInfoManager.onWebViewResponse("bolts", webView, str, super.shouldInterceptRequest(webView, str));
    }
}
