package com.ixvonix.lib

import android.content.Context

/**
 * Which picture list the library opens with. Switching the list stores it as the default task
 * list key and reloads the task lists.
 */
class PictureListManager private constructor() {

    /** The list key in use; the stored default task list key at start. */
    var listKey: String = PreferenceUtils.getString("prefDefaultTaskListKey", "") ?: ""

    /**
     * Makes [listKey] the default list and reloads the task lists; [refresh] and [clearCache] ask
     * for fresh data instead of cached pages.
     */
    fun load(context: Context, refresh: Boolean, clearCache: Boolean) {
        // The key is stored on every call, even when the lists are not reloaded.
        PreferenceUtils.putString(context, "prefDefaultTaskListKey", listKey)
        if (refresh || clearCache) {
            // Without refresh or clearCache, the lists already loaded stay as they are.
            PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists()
        }
    }

    companion object {
        /** The list of the picture blocks test. */
        const val blocksTestListKey = "picture_blocks_test"

        /**
         * Kotlin's lazy is synchronized by default, so all threads share one instance, made on the
         * first getInstance.
         */
        private val instanceHolder by lazy { PictureListManager() }

        @JvmStatic
        fun getInstance(): PictureListManager = instanceHolder
    }
}
