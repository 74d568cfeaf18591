/*
 * Mirrors a Compose boolean state into a StateFlow through snapshotFlow; collectState suspends
 * until its coroutine is cancelled.
 */
package com.ixvonix.lib

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewStateCollector(
    val state: MutableState<Boolean>,
    val output: MutableStateFlow<Boolean>
) {
    suspend fun collectState() {
        snapshotFlow { state.value }
            .collect { output.value = it }
    }
}
