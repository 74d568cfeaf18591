package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pictures of one my-works page, read from the painting database: page 0 holds the pictures in
 * progress and page 1 the finished ones, most recently painted first. The list is read on first
 * use; load() reads it again.
 */
class LocalTaskListViewModel(application: Application, val pageNumber: Int) : AndroidViewModel(application) {

    private val taskLiveData = MutableLiveData<List<PaintingTaskBrief>>()

    /**
     * Reads only while nothing has been posted. An empty list counts as loaded, but calls made
     * before the first result arrives each start another read.
     */
    fun getTaskLiveData(): LiveData<List<PaintingTaskBrief>> {
        if (taskLiveData.value == null) {
            load()
        }
        return taskLiveData
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any page number other than 1 reads the pictures in progress.
            val status = if (pageNumber == 1) ExecuteStatus.Done else ExecuteStatus.Processing
            @Suppress("UNCHECKED_CAST")
            val states = PaintingTaskHelper.getExecuteStatesByStatus(status) as List<ExecuteState>
            // A progress row without its resource row (deleted package) is left out.
            val briefs = states.sortedByDescending { it.updatedTime }.mapNotNull { state ->
                PaintingTaskHelper.getPaintingTaskBrief(state.executeStateId)?.also { it.executeStatus = status }
            }
            // postValue because this runs on an IO thread. If several reads finish close together,
            // only the last posted list may be delivered.
            taskLiveData.postValue(briefs)
        }
    }
}

/** Builds the LocalTaskListViewModel of one my-works page. */
class LocalTaskListViewModelFactory(private val application: Application, private val pageNumber: Int) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not checked. The cast holds only when a LocalTaskListViewModel is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LocalTaskListViewModel(application, pageNumber) as T
}
