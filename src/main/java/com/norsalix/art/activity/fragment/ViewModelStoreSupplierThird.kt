/*
 * Looks up the fragment's ViewModelStore on each call by invoking the wrapped
 * FragmentSupplierThird.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierThird(
    private val ownerProducer: FragmentSupplierThird
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
