package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Unit;

/**
 * Callback that moves the discover hint on to step 1 when the hint is dismissed.
 */
public final class HintDismissAction extends FunctionBase implements ComposeNodeFactory {
    public final /* synthetic */ DiscoverFragment discoverFragment;

    @Override // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        DiscoverFragment discoverFragment = this.discoverFragment;
        discoverFragment.getDiscoverViewModel().setHintStep(1);
        return Unit.INSTANCE;
    }

    public HintDismissAction(DiscoverFragment discoverFragment) {
        super(0);
        this.discoverFragment = discoverFragment;
    }
}
