package com.ixvonix.lib

import androidx.lifecycle.ViewModel

/**
 * The library's task lists. The key of the list the library shows first is kept for the whole app,
 * so other screens (the stores' picture gallery) can show the same list.
 */
class LibraryTaskListViewModel : ViewModel() {

    /**
     * One value for the whole process, shared by every instance, and any screen may overwrite it.
     */
    companion object {
        /** Set when the library lists load (ListLoadTask); null until then. */
        @JvmField
        var currentTaskKey: String? = null
    }
}
