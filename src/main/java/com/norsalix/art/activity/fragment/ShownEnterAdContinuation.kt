package com.norsalix.art.activity.fragment

import com.ixvonix.lib.PuzzleViewModel
import kotlinx.coroutines.CoroutineScope

class ShownEnterAdContinuation(
    private val fragment: ModuleListFragment,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fails fast when the view model has not been initialized yet.
        fragment.unlockTaskViewModel
        // Unlocks the task by id, tagged "ad" as the unlock source.
        PuzzleViewModel.unlockTask(id, "ad")
    }
}
