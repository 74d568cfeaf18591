package com.norsalix.art.activity.fragment

/**
 * A dismiss listener that does nothing on purpose.
 */
class EventDismissListenerG : DismissibleDialog.OnDismissListener {
    override fun onDismiss() {}
}
