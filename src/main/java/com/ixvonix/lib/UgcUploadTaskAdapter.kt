package com.ixvonix.lib

import android.content.Context

/**
 * The grid of pictures the user uploaded (UGC); [onUploadClickListener] is the upload action the
 * page offers.
 */
open class UgcUploadTaskAdapter(context: Context) : PaintingTaskListAdapter(context, spanCount = 2, listType = 3) {
    /**
     * Null until the page sets it, so callers must allow for null.
     */
    var onUploadClickListener: (() -> Unit)? = null
}
