/*
 * Wraps the activity's default ViewModel provider factory as a no-argument function, fetched
 * afresh on every call.
 */
package com.norsalix.art.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
