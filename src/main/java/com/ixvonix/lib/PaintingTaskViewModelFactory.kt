package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the PaintingTaskViewModel of one task for the given application, whatever class is asked
 * for.
 */
class PaintingTaskViewModelFactory(private val application: Application, private val taskId: String) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PaintingTaskViewModel(application, taskId) as T
}
