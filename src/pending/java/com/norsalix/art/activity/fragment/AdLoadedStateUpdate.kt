/*
 * Marks the fragment's adLoadedState true each time run is called.
 */
package com.norsalix.art.activity.fragment

internal class AdLoadedStateUpdate(private val fragment: PaintingTaskListFragment) {

    fun run() {
        fragment.adLoadedState.value = true
    }
}
