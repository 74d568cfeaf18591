package com.norsalix.art.activity.fragment

/**
 * A dismiss listener that does nothing on purpose.
 */
class EventDismissListenerF : DismissibleDialog.OnDismissListener {
    override fun onDismiss() {}
}
