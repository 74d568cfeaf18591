/*
 * On dismissal of a BaseDialogFragment, calls notifyDismissed on the shared ViewStackManager held
 * in ListenerRegistrar.registry.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.BaseDialogFragment;

public final class DialogDismissListener2 implements BaseDialogFragment.DismissListener {
    @Override // com.norsalix.art.activity.fragment.BaseDialogFragment.DismissListener
    public final void onDismiss() {
        ViewStackManager viewStackManager = ListenerRegistrar.registry;
        // The registry is read on each dismissal; if it is null at that moment, this throws
        // NullPointerException.
        ListenerRegistrar.registry.notifyDismissed();
    }
}
