package com.ixvonix.lib

import com.google.gson.Gson
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pictures bundled with the app (assets/task_list_KPfOWLlVH2.json), shown by the default home
 * list when the server list stays empty. The file is read off the main thread and [load] hands the
 * list back on the main thread; a missing or unreadable file gives an empty list.
 */
object DefaultTaskLoader {
    private const val TAG = "DefaultTaskLoader"
    const val ASSET_NAME = "task_list_KPfOWLlVH2.json"

    @JvmStatic
    fun load(isGallery: Boolean, onLoaded: (List<PaintingTaskBrief>) -> Unit) {
        // Taken on the calling thread, before the switch to IO.
        val context = AppContext.getContext()
        // A new scope per call with no job kept, so the load cannot be cancelled, and onLoaded
        // runs even if the caller's screen is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val list = try {
                val json = context.assets.open(ASSET_NAME).bufferedReader().use { it.readText() }
                Gson().fromJson(json, PaintingTaskBriefList::class.java).fullList
            } catch (e: Exception) {
                // isGallery only labels the log line.
                AppLog.error(TAG, "bundled task list unavailable (gallery: $isGallery)", e)
                emptyList()
            }
            withContext(Dispatchers.Main) {
                onLoaded(list)
            }
        }
    }
}
