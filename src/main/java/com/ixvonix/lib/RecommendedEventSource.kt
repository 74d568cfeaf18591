/*
 * Acts as a lazy initializer that returns the single-event LiveData held by
 * PaintingTaskManager.dailyCacheD's value.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import com.norsalix.art.model.EventItem

internal object RecommendedEventSource : () -> LiveData<Resource<EventItem?>> {

    override fun invoke(): LiveData<Resource<EventItem?>> {
        val dataHolder = PaintingTaskManager.dailyCacheD.value
        return dataHolder.liveData
    }
}
