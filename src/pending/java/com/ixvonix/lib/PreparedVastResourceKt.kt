/*
 * Turns a resource into displayable content plus the cleanup that goes with it. A y.c with an
 * i.Image type becomes image content directly. Any other resource either resolves to a URL that an
 * MraidRenderer renders, or becomes markup that a VastWebView loads. The resulting web view is
 * registered in AllWebViews under its hash code. The returned Destroyable removes that entry and
 * releases the renderer, the web view and the coroutine scope it captured.
 */
package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun prepareVastResource(
    vastResource: y,
    context: Context,
    style: ButtonStyle,
    dimensions: ResourceConfig,
    width: Int,
    height: Int,
    onClick: () -> Unit,
    onUnrecoverableError: (StaticAdError) -> Unit,
): ChainedDestroyable? {
    // Static images are shown directly, without a web view.
    if (vastResource is y.c && vastResource.a().a() == i.Image) {
        return ChainedDestroyable(
            Content.ImageContent(
                imageUrl = vastResource.a().b(),
                width = width,
                height = height,
            ),
            null,
        )
    }

    // A valid remote URL is handed to the MRAID renderer; otherwise the markup is loaded into a web view.
    val mraidResourceUrl = withContext(Dispatchers.Default) {
        // This step yields a string only when the isUrl check passes. For y.a and y.b the value
        // checked is a().a(). For y.c the type must be i.JS and a().b() must pass the check. Every
        // other case yields null, which selects the markup path.
        when (vastResource) {
            is y.a ->
                vastResource.a().a().takeIf { it.isUrl }
            is y.b ->
                vastResource.a().a().takeIf { it.isUrl }
            is y.c -> {
                if (vastResource.a().a() == i.JS && vastResource.a().b().isUrl) {
                    vastResource.a().b()
                } else {
                    null
                }
            }
        }
    }

    var renderer: MraidRenderer? = null
    var webView: WebViewBase? = null
    var scope: CoroutineScope? = null
    val adView: WebViewBase?

    if (mraidResourceUrl == null) {
        val vastWebView = VastWebView(
            context.applicationContext,
            style,
            dimensions,
        )
        adView = vastWebView
        webView = vastWebView
        // The scope lives on the main dispatcher and calls onClick for every clickthrough event
        // until destroy cancels it.
        scope = CoroutineScope(Dispatchers.Main).also {
            vastWebView.clickthroughEvent.onEach {
                onClick()
            }.launchIn(it)
        }
        scope.launch {
            // Suspends until the first non-null error arrives, so only the first error is
            // forwarded. Cancelling the scope ends the wait without a callback.
            val unrecoverableError = vastWebView.unrecoverableError.first {
                it != null
            }
            if (unrecoverableError != null) {
                onUnrecoverableError(unrecoverableError)
            }
        }

        // Builds the markup for each resource type. For y.c, an image goes into a zero-margin page
        // and JS becomes a script tag. The a().a() of a y.a is used as it stands. For a y.b,
        // a().a() becomes the src of a borderless iframe sized width by height.
        val content = when (vastResource) {
            is y.c -> {
                when (vastResource.a().a()) {
                    i.Image -> "<html><head></head><body style=\"margin:0;padding:0\"><img src=\"${vastResource.a().b()}\" width=\"100%\" style=\"max-width:100%;max-height:100%;\" /></body></html>"
                    i.JS -> "<script src=\"${vastResource.a().b()}\"></script>"
                }
            }
            is y.a -> vastResource.a().a()
            is y.b ->
                "<iframe frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\" style=\"border: 0px; margin: 0px;\" " +
                    "width=\"$width\" height=\"$height\" src=\"${vastResource.a().a()}\"></iframe>"
        }

        // A load failure is only logged. The view is still registered and returned.
        try {
            vastWebView.loadHtml(content.google())
        } catch (e: Exception) {
            MolocoLogger.error("BaseWebView", e.toString(), e)
        }
    } else {
        // This path requires the context to be an Activity, because the cast throws otherwise.
        // Button and custom-done clicks are ignored.
        renderer = MraidRenderer(
            activity = context as Activity,
            adm = mraidResourceUrl,
            onButtonClick = {},
            onCustomDoneClick = {},
            onClick = onClick,
            onError = onUnrecoverableError,
            externalDimensions = dimensions,
            welcomeDelay = null,
        )
        // If the rendered view is not a WebViewBase, adView is null and the function returns null.
        adView = renderer.render() as? WebViewBase
    }

    val hash = adView?.let { view ->
        view.hashCode().also { AllWebViews[it] = view }
    }

    val destroyable = object : Destroyable {
        override fun destroy() {
            // Each field is cleared after it is released, so a second call finds the fields null
            // and releases nothing again.
            hash?.let { AllWebViews -= it }
            renderer?.destroy()
            renderer = null
            webView?.destroy()
            webView = null
            scope?.cancel(null)
            scope = null
        }
    }

    return hash?.let { ChainedDestroyable(Content.HtmlContent(it), destroyable) }
}
