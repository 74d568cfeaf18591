package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Only the newest linear item's ad drives playingState. Any other item type resets it to null.
 */
suspend fun linearPlaylistItemPlayingFlow(itemFlow: Flow<PlaylistItem>,
                                          playingState: lq2<Boolean?>) {
    // A newer item cancels the collection of the previous item's playing state.
    itemFlow.collectLatest { item ->
        if (item is PlaylistItem.Linear) {
            (item.ad as LinearAd).isPlaying.collect {
                playingState.value = it
            }
        } else
            playingState.value = null
    }
}
