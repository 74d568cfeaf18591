/*
 * Adapts a Kotlin no-argument function to the dialog dismiss listener, invoking that function each
 * time onDismiss runs.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback implements BaseDialogFragment.DismissListener {

    public final Function0<Unit> action;

    public DismissCallback(Function0<Unit> composeNodeFactory) {
        this.action = composeNodeFactory;
    }

    @Override
    public final void onDismiss() {
        this.action.invoke();
    }
}
