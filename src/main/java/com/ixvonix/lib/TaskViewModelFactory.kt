package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the view model of one task list from its key: a PaintingTaskViewModel when that is asked
 * for, otherwise an EasterViewModel that also knows where the list is opened from and whether the
 * cached list may be used.
 */
class TaskViewModelFactory @JvmOverloads constructor(
    val application: Application,
    val taskListKey: String,
    val from: String = "",
    val useCache: Boolean = false
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == PaintingTaskViewModel::class.java) {
            PaintingTaskViewModel(application, taskListKey) as T
        } else {
            EasterViewModel(application, taskListKey, from, useCache) as T
        }
}
