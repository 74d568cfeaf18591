/*
 * Acts as a lazy initializer that returns the event item list LiveData held by
 * PaintingTaskManager.dailyCacheB's value.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import com.norsalix.art.model.EventItemList

internal object EventItemListSource : () -> LiveData<Resource<EventItemList?>> {

    override fun invoke(): LiveData<Resource<EventItemList?>> {
        val loader = PaintingTaskManager.dailyCacheB.value
        return loader.eventListLiveData
    }
}
