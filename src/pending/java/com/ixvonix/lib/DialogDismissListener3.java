/*
 * On dialog dismissal, decrements the pending count held by ListenerRegistrar.registry once per
 * call.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.BaseDialogFragment;

public final class DialogDismissListener3 implements BaseDialogFragment.DismissListener {
    @Override
    public final void onDismiss() {
        PendingCounter pendingCounter = ListenerRegistrar.registry;
        ListenerRegistrar.registry.decrementPending();
    }
}
