package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/**
 * Picture lists kept in memory by collection title, so a picture can be checked against a
 * collection without reloading it.
 */
class CollectionCache {
    companion object {
        @JvmField
        val taskListMap: MutableMap<String, List<PaintingTaskBrief>> = LinkedHashMap()
    }
}
