package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Unit;

/**
 * Shared no-op action used as the default dismiss callback.
 */
public final class NoOpDismissAction extends FunctionBase implements ComposeNodeFactory<Unit> {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    public NoOpDismissAction() {
        // Arity 0 matches the no-argument invoke.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
