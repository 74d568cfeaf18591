/*
 * Runs on paged-list resources. Only a SUCCESS status with non-null data reaches the adapter's
 * onCurrentListChanged, and any other status is ignored.
 */
package com.norsalix.art.activity

import androidx.paging.PagedList
import com.ixvonix.lib.AutoScrollAdapter
import com.ixvonix.lib.Resource
import com.ixvonix.lib.ResourceStatus2

class HintAdapterBinder(
    private val adapter: AutoScrollAdapter
) : Function1<Resource<PagedList<*>>, Unit> {

    override fun invoke(resource: Resource<PagedList<*>>) {
        if (resource.status == ResourceStatus2.SUCCESS) {
            resource.data?.let(adapter::onCurrentListChanged)
        }
    }

}
