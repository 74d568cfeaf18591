/*
 * Dismiss listener whose onDismiss callback does nothing when the dialog closes.
 */
package com.norsalix.art.activity.fragment

class EventDismissListenerF : BaseDialogFragment.DismissListener {
    override fun onDismiss() {}
}
