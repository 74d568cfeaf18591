/*
 * A no-argument function that sets the hint step in the DiscoverFragment's view model to 1 and
 * returns Unit; it holds only the fragment reference.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HintDismissAction extends Lambda implements Function0 {
    public final /* synthetic */ DiscoverFragment discoverFragment;

    @Override // kotlin.jvm.functions.Function0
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
