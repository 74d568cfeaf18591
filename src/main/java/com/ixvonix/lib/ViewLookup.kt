package com.ixvonix.lib

import android.app.Activity
import android.content.res.Resources
import android.view.View

/**
 * Finds a view inside [view] by its resource name, for ids that only some layouts declare; null
 * when the name is unknown or the layout has no such view.
 */
fun Activity.findViewById(resources: Resources, name: String, defType: String, view: View): View? {
    // getIdentifier returns 0 for an unknown name, and then no lookup is done.
    val id = resources.getIdentifier(name, defType, packageName)
    return if (id == 0) null else view.findViewById(id)
}
