package com.ixvonix.lib

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent

import androidx.compose.ui.platform.ComposeView

import com.safedk.android.analytics.brandsafety.DetectTouchUtils

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Native banner view that renders the loaded native assets through a [ComposeView].
 */
@SuppressLint("ViewConstructor")
class NativeBannerImpl(
    context: Context,
    private val customUserEventBuilderService: ComposeState,
    placement: String,
    private val adViewFactory: ComposeViewFactory2,
    private val adAssetLoader: ComposeImageFactory,
    externalLinkHandler: ExternalLinkHandler,
    trackingRef: ProviderInitializer,
    dynamicReplacementRules: (String) -> String
) : NativeAdViewBase2<NativeAdShowListener>(context) {

    // Associated banner implementation class for this NativeBannerImpl
    private val bannerImpl = TimelineNode.createAdLoader(
        context,
        placement,
        scope,
        externalLinkHandler,
        trackingRef,
        dynamicReplacementRules
    )

    // Prepares the native ad for display - creates a view and attaches it
    override fun prepareAdViewForDisplay() {
        // Without a theme nothing can be rendered, so the error is reported and no view is
        // created.
        val themeRef: VisionMapResult? = bannerImpl.adLoader.theme
        if (themeRef == null) {
            getAdShowListener()?.onShowError(NativeAdError.NATIVE_AD_PREPARED_ASSETS_NULL_ERROR)
            return
        }
        // Waits until the view is ready before handing over to the banner implementation
        scope.launch {
            // first { it } suspends until a true value arrives; if the scope is cancelled before
            // that, no pending impressions are tracked.
            adViewReadyFlow().first { it }
            bannerImpl.trackPendingImpressions()
        }
        val adMarkup: AdMarkup? = bannerImpl.adLoader.adMarkup
        val composeView: ComposeView? = adViewFactory.createComposeView(
            context,
            customUserEventBuilderService,
            themeRef,
            // Compose View item onclick callback
            { idx ->
                if (bannerImpl.onItemClick(idx)) {
                    // The listener hears of a click only when onItemClick reports that it handled
                    // the index.
                    getAdShowListener()?.onClick()
                }
            },
            // Vast completion status forwarded to the native ad show listener
            { isComplete ->
                getAdShowListener()?.onVastCompletionStatus(isComplete)
            },
            // Indicate whether the Native ad click URL is available
            adMarkup?.clickUrl != null,
            // The image loader factory
            adAssetLoader,
            // Direct the user to the corresponding external source
            {
                // The URL is read again when the link is opened rather than taken from adMarkup
                // above, and nothing opens when it is null.
                bannerImpl.adLoader.adMarkup?.clickUrl?.also { clickUrl ->
                    bannerImpl.externalLinkHandler.open(clickUrl)
                }
            },
            // Error callback directed to the native ad show listener
            { error, _ ->
                getAdShowListener()?.onShowSubError(error)
            }
        )
        if (composeView == null) {
            getAdShowListener()?.onShowError(NativeAdError.NATIVE_AD_VIEW_NULL_ERROR)
            return
        }
        setAdView(composeView)
    }

    // Release any sources held by the view
    override fun destroy() {
        super.destroy()
        // Runs after super.destroy, so the base class finishes its own teardown first.
        adViewFactory.destroy()
    }

    // Obtain the loader for the underlying Native Ad
    override fun getAdLoader(): AdLoader2 = bannerImpl        // Fetch an underlying AdLoader instance

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Every touch is passed to DetectTouchUtils before normal dispatch; the result still comes
        // from the base class.
        DetectTouchUtils.viewOnTouch("bolts", this, event)
        return super.dispatchTouchEvent(event)
    }

    // No creative type is reported for this view
    override fun getCreativeType(): AdMarkupType? = null

    // Component level size measuring implementation
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
