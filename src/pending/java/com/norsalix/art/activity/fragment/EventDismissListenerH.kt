package com.norsalix.art.activity.fragment

/**
 * A dismiss listener that does nothing on purpose.
 */
class EventDismissListenerH : DismissibleDialog.OnDismissListener {
    override fun onDismiss() {}
}
