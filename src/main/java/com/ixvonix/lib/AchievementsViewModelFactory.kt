package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the AchievementsViewModel, whatever class is asked for.
 */
class AchievementsViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested class is ignored. Asking for any other view model type fails at the caller's
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AchievementsViewModel() as T
}
