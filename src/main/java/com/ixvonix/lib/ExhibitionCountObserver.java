package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.DiscoverFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the count held by the task store in the discover page's pumpkin counter. Does nothing
 * before the page's view exists.
 */
public final class ExhibitionCountObserver extends Lambda implements Function1 {
    public final DiscoverFragment fragment;

    public ExhibitionCountObserver(DiscoverFragment fragment) {
        // Arity 1: the observer takes the single changed value.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        FragmentDiscoverBinding binding = fragment.binding;
        // binding is null until the page's view exists. A null value leaves the shown count as it
        // was.
        if (binding != null && value != null) {
            binding.tvPumpkinCount.setText(String.valueOf(value));
        }
        return Unit.INSTANCE;
    }
}
