package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [SearchViewModel] of the search screen.
 */
class SearchViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a SearchViewModel is always returned. Asking this factory for
     * another type fails at the caller's cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(application) as T
}
