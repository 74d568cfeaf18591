package com.ixvonix.lib

/**
 * State of the home screen's long-press guide, shared by the list pages of one
 * PaintingTaskListActivity so the guide is shown by one page at a time.
 */
class HintGuideController {
    /** True while a page shows the guide. */
    var isShowing: Boolean = false
}
