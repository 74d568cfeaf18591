/*
 * A single lifecycle observer with two behaviours chosen by kind: kind 0 calls d() on an
 * AbstractComposeView target at ON_DESTROY, and any other kind sets the SavedStateRegistry
 * target's f field true at ON_START and false at ON_STOP. All other events are ignored.
 */
package com.ixvonix.lib;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleCallback2
implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    /**
     * The target is cast only when an event arrives, so a target whose type does not fit the kind
     * fails with ClassCastException on the first event.
     */
    public LifecycleCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Kind 0 observes a compose view, any other kind a saved state registry.
        switch (this.kind) {
            case 0: {
                AbstractComposeView composeView = (AbstractComposeView)this.target;
                Intrinsics.checkNotNullParameter(composeView, "");
                if (event != Lifecycle.Event.ON_DESTROY) return;
                composeView.d();
                return;
            }
            default: {
                SavedStateRegistry savedStateRegistry = (SavedStateRegistry)this.target;
                Intrinsics.checkNotNullParameter(savedStateRegistry, "");
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistry.f = true;
                    return;
                }
                if (event != Lifecycle.Event.ON_STOP) return;
                savedStateRegistry.f = false;
            }
        }
    }
}
