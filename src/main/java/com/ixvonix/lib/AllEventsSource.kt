/*
 * Acts as a lazy initializer that returns the all-events LiveData held by
 * PaintingTaskManager.dailyCacheC's value.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import com.norsalix.art.model.EventAllItemList

internal object AllEventsSource : () -> LiveData<Resource<EventAllItemList?>> {

    override fun invoke(): LiveData<Resource<EventAllItemList?>> {
        val dataHolder = PaintingTaskManager.dailyCacheC.value
        return dataHolder.eventListLiveData
    }
}
