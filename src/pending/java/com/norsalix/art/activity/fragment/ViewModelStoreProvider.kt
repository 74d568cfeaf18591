/*
 * Supplies the view model store of the fragment given by the wrapped provider.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val ownerProducer: FragmentProvider) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
