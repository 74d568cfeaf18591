/*
 * Supplies the activity's default ViewModel creation extras on demand, reading the property anew
 * on each call.
 */
package com.norsalix.art.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
