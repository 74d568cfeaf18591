package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the EventListViewModel for the given application, whatever class is asked for.
 */
class EventListViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested class is not checked; asking for any other ViewModel type fails with
     * ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EventListViewModel(application) as T
}
