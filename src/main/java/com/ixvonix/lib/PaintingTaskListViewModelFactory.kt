package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the PaintingTaskListViewModel of one home list: the category key, where the list is shown
 * ("gallery", "collect", "ugc upload") and whether it is the default (top) list.
 */
class PaintingTaskListViewModelFactory(
    val application: Application,
    val taskListKey: String,
    val from: String,
    val isDefaultList: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Whatever modelClass is asked for, a PaintingTaskListViewModel is built; only from "gallery"
     * sets the second argument, and the third is always false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PaintingTaskListViewModel(taskListKey, from == "gallery", false, isDefaultList, from) as T
}
