/*
 * Adapts a Kotlin no-argument function to BaseDialogFragment's dismiss listener, calling the
 * function once for each onDismiss.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback2 implements BaseDialogFragment.DismissListener {
    public final Function0<Unit> callback;

    public DismissCallback2(Function0<Unit> composeNodeFactory) {
        // Stored as given; a null function would fail only when onDismiss runs.
        this.callback = composeNodeFactory;
    }

    @Override // com.norsalix.art.activity.fragment.BaseDialogFragment.DismissListener
    public final void onDismiss() {
        this.callback.invoke();
    }
}
