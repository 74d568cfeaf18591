package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Unit;

public final class DismissCallback implements BaseDialogFragment.DismissListener {

    public final ComposeNodeFactory<Unit> action;

    /**
     * The action runs each time onDismiss is called; nothing here stops a second dismissal from
     * running it again.
     */
    public DismissCallback(ComposeNodeFactory<Unit> composeNodeFactory) {
        this.action = composeNodeFactory;
    }

    @Override
    public final void onDismiss() {
        this.action.invoke();
    }
}
