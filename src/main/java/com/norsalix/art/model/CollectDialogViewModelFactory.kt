/*
 * Builds a CollectDialogViewModel from the Application on the first request and returns that same
 * cached object on every later create call, whatever class is asked for.
 */
package com.norsalix.art.model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectDialogViewModelFactory(
    private val appContext: Application): ViewModelProvider.NewInstanceFactory() {

    private var collectDialogViewModel: CollectDialogViewModel? = null

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (null == collectDialogViewModel) {
            collectDialogViewModel = CollectDialogViewModel(appContext)
        }
        return collectDialogViewModel as T
    }
}
