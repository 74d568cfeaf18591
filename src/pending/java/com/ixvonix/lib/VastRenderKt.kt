/*
 * Shows the controller's current content and reports its display. The listener is cast to
 * CompanionControllerImpl. One effect sends any pending tracking URLs and records a Shown event.
 * The body then renders the collected HTML or image state, and taps store their position.
 */
package com.ixvonix.lib

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun VastRenderScreen(
    viewModel: ModuleListener,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The cast throws ClassCastException if viewModel is any other ModuleListener implementation.
    with(viewModel as CompanionControllerImpl) {

        // Side effect to dispatch events
        LaunchedEffect(Unit) {
            withContext(Dispatchers.Main) {
                // Pending tracking URLs are sent only once
                val tracking = companionTracking
                val urls = tracking.pendingTrackingUrls
                if (urls != null) {
                    TrackingUrlSender.send(tracking.tracker, urls, null, 14)
                    // Clearing the URLs after sending means a later launch of this effect, such as
                    // on re-entering composition, won't send them again.
                    tracking.pendingTrackingUrls = null
                }
                trackEvent(CompanionEvent.Shown)
            }
        }

        // Each new state value recomposes this branch, and content types other than HTML or image
        // render nothing.
        when (val uiContent = uiContentState.collectAsState().value) {
            is CompanionContent.HtmlContent -> HtmlText(uiContent, modifier = modifier.pointerInput(Unit) {
                detectTapUnconsumed(
                    this
                ) { offset, _ -> lastTouchPosition = offset.toDpOffset() }
            })
            is CompanionContent.ImageContent -> CenteredContent(
                uiContent,
                modifier.pointerInput(Unit) {
                    detectTapUnconsumed(this) { offset, _ ->
                        lastTouchPosition = offset.toDpOffset()
                        // A supplied onClick replaces the controller's onCompanionClick; HTML taps
                        // only record their position.
                        if (onClick != null) {
                            onClick()
                        } else {
                            onCompanionClick(offset.toDpOffset())
                        }
                    }
                })
            else -> {}
        }
    }
}

@Composable
fun CenteredContent(
    uiContent: CompanionContent.ImageContent, modifier: Modifier = Modifier
) {
    // The image is centered within the bounds the caller's modifier gives.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ImageResource(uiContent)
    }
}
