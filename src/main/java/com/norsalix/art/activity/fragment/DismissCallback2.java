package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Unit;

/**
 * Adapts a callback to DismissListener, running it on every dismissal. The callback must not be
 * null.
 */
public final class DismissCallback2 implements BaseDialogFragment.DismissListener {
    public final ComposeNodeFactory<Unit> callback;

    public DismissCallback2(ComposeNodeFactory<Unit> composeNodeFactory) {
        this.callback = composeNodeFactory;
    }

    @Override // com.norsalix.art.activity.fragment.BaseDialogFragment.DismissListener
    public final void onDismiss() {
        this.callback.invoke();
    }
}
