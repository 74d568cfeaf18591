/*
 * Adapts a bid-response-driven native ad to the NativeAdForMediation interface. load passes the
 * bid JSON to a loader built with a nine-second timeout and an ad format chosen from the ORTB
 * requirements. The text, image and video members read assets through clickHandlerResponse, so
 * they return null while it is null. Clicks and impressions flow through that same holder to the
 * interaction and show listeners. destroy cancels the loader scope and drops all held state, so no
 * member should be used after it.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.View
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MediationNativeAd(
    private val context: Context,
    private val adConfig: ActionCallback2,
    private val imageLoader: ComposeState,
    private val audioState: Cancelable,
    private val adUnitId: String,
    private val viewFactory: AppLogger2,
    private val assetManager: PlayerAssetManager,
    private val assetLoader: AdAssetLoader,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
) : NativeAdForMediation {

    companion object {
        private val LOAD_TIMEOUT: Duration = 9.toDuration(DurationUnit.SECONDS)
    }

    override var interactionListener: NativeAdForMediation.InteractionListener? = null

    private val scope: CoroutineScope = CoroutineScopes.newDefaultScope()

    private var videoPlayer: AdController2? = null
    private var videoView: NativeVideoContainerView? = null
    private var videoScope: CoroutineScope? = null

    private var clickHandlerResponse: AdTrackerHolder? = null
    private var adEventListener : NativeAdShowListener? = null
    private var bidResponse: com.moloco.sdk.internal.ortb.model.o? = null
    private var viewabilityTracker: ViewabilityTracker? = null

    /**
     * The content factory gets this instance, and requirements missing from formatMap fall back to
     * NATIVE_MEDIUM_IMAGE.
     */
    private val adLoader: BidResponseAdLoader<Response1, ViewabilityTracker> = Logger2.createAdLoader(
        scope = scope,
        timeout = LOAD_TIMEOUT,
        adUnitId = adUnitId,
        contentFactory = NativeAdContentFactory(this@MediationNativeAd),
        adFormatType = NativeAdFormatMap.formatMap[nativeAdOrtbRequestRequirements] ?: AdFormatType.NATIVE_MEDIUM_IMAGE,
    )

    override val isLoaded: Boolean
        get() = adLoader.loaded

    /**
     * Each asset getter is a null-safe chain, so it yields null when the holder, its tracker or
     * that asset is absent.
     */
    override val callToActionText: String?
        get() = clickHandlerResponse?.adLoader?.tracker?.toTextAsset { }?.text
    override val description: String?
        get() = clickHandlerResponse?.adLoader?.tracker?.toAssetItem { }?.text
    override val iconUri: String?
        get() = clickHandlerResponse?.adLoader?.tracker?.toImageAsset { }?.url
    override val mainImageUri: String?
        get() = clickHandlerResponse?.adLoader?.tracker?.toMainImageAsset { }?.url
    override val rating: Float?
        get() = clickHandlerResponse?.adLoader?.tracker?.toRatingAsset { }?.value
    override val sponsorText: String?
        get() = clickHandlerResponse?.adLoader?.tracker?.toLinkAsset { }?.text
    override val title: String?
        get() = clickHandlerResponse?.adLoader?.tracker?.toBadgeAsset { }?.text
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        adLoader.load(bidResponseJson, listener)
    }

    override val video: View?
        get() {
            // Returning the cached view keeps one player per ad instead of building and preparing
            // a new one on every read.
            if (videoView != null) {
                return videoView
            }

            // Media asset 3 is the video; if it is absent, nothing is cached and the next read
            // tries again.
            return clickHandlerResponse?.adLoader?.tracker?.mediaAssets?.get(3)?.let {
                val unit = it.video
                val holder = unit.buildAdHolder(assetManager, context, imageLoader, audioState.isCancelable, false, 0, 0, 0, false, false)
                videoPlayer = holder

                // The holder is prepared before it is wrapped in the view.
                holder.prepare()
                // Clicks on the container reach handleVideoViewClick, which reports them as asset
                // 3.
                val view = NativeVideoContainerView(context, holder, viewFactory, ::handleVideoViewClick)
                videoView = view
                view
            }

        }

    /**
     * Asset ids are 0 for the icon, 1 for the main image, 3 for the video and null for a general
     * click. Listeners hear of the click only when onItemClick returns true, and nothing happens
     * while no holder is set.
     */
    private fun handleClick(assetId: Int?) {
        val currentHandler = clickHandlerResponse
        if (currentHandler != null) {
            if (currentHandler.onItemClick(assetId)) {
                interactionListener?.onGeneralClickHandled()
                adEventListener?.onAdClicked(adUnitId.createAdInfo())
            }
        }
    }

    private fun handleVideoViewClick() {
        handleClick(3)
    }

    override fun handleIconClick() {
        handleClick(0)
    }

    override fun handleMainImageClick() {
        handleClick(1)
    }

    override fun handleGeneralAdClick() {
        handleClick(null)
    }

    /**
     * Pending impressions are tracked only if a holder exists, but both listeners are notified
     * either way.
     */
    override fun handleImpression() {
        clickHandlerResponse?.trackPendingImpressions()
        interactionListener?.onImpressionHandled()
        adEventListener?.onAdShowSuccess(adUnitId.createAdInfo())
    }

    override fun destroy() {
        // The loader scope is cancelled first so loading stops before the state it could touch is
        // cleared.
        CoroutineScopes.cancelScope(scope, null)
        releaseResources()
        interactionListener = null
    }

    /**
     * The composition is disposed and children removed before the view reference is dropped, then
     * the player is destroyed.
     */
    private fun releaseResources() {
        videoView?.let {
            it.removeAllViews()
            it.composeView?.disposeComposition()
            it.composeView = null
        }
        videoView = null
        videoPlayer?.destroy()
        videoPlayer = null

        videoScope?.let { CoroutineScopes.cancelScope(it, null) }
        videoScope = null

        clickHandlerResponse = null
        adEventListener = null
        bidResponse = null
        viewabilityTracker = null
    }
}
