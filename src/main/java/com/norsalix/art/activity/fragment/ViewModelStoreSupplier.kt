/*
 * Looks up the fragment's ViewModelStore on each call by invoking the wrapped FragmentSupplier.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(
    private val ownerProducer: FragmentSupplier,
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
