package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * The grid of the category page list (key "ra3KHGX2fm"): a plain category list bound to the
 * page's lifecycle.
 */
open class CategoryTaskAdapter(context: Context, owner: LifecycleOwner?) :
    PaintingTaskListAdapter(context, spanCount = 2, lifecycleOwner = owner, taskCategory = "ra3KHGX2fm")
