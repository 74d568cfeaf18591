package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.database.PaintingDaoProvider
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Reads the collected (favourite) pictures into [collected] in the background as soon as it is
 * created, so the screens that list them start from memory.
 */
class TaskCollectionCache(context: Context) {

    init {
        TaskRunner.execute {
            try {
                val ids = PaintingDaoProvider.getDatabase().resourceStateDao().all
                    .filter { (it.ifCollect ?: 0L) > 0L }
                    .mapNotNull { it.resourceId }
                // Ids with no stored brief are dropped.
                val briefs = ids.mapNotNull { TaskRunner.getPaintingTaskBrief(it) }
                // Readers on other threads must lock collected too. Clearing and refilling under
                // one lock means no reader sees a half-filled list.
                synchronized(collected) {
                    collected.clear()
                    collected.addAll(briefs)
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    companion object {
        @JvmField
        val collected = ArrayList<PaintingTaskBrief>()
    }
}
