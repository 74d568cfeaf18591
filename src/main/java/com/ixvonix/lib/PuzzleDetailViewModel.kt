package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shares the ids of the tasks whose resources are being prepared (downloaded or unpacked) right
 * now, so every list can ignore a second tap on a task that is still in processing. The set is
 * held once for the process.
 */
class PuzzleDetailViewModel : ViewModel() {

    /** The ids of the tasks in processing. */
    val processingIds: LiveData<Set<String>>
        get() = processingTaskIds

    companion object {
        /**
         * Held in the companion object, so every instance of this model shares one set for the
         * process.
         */
        private val processingTaskIds = MutableLiveData<Set<String>>(emptySet())
        private val currentIds = LinkedHashSet<String>()

        /** Marks [taskId] as in processing, or as done with it. */
        @JvmStatic
        fun setProcessing(taskId: String, processing: Boolean) {
            synchronized(currentIds) {
                if (processing) currentIds.add(taskId) else currentIds.remove(taskId)
                // Posts a copy, so observers never see the set change while setProcessing holds
                // the lock; postValue also allows calls from any thread.
                processingTaskIds.postValue(LinkedHashSet(currentIds))
            }
        }
    }
}
