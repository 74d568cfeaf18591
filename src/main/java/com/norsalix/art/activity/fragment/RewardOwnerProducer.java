package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

/**
 * Gives the fragment itself as the owner of the event view model.
 */
public final class RewardOwnerProducer extends FunctionBase implements ComposeNodeFactory {
    public final Fragment fragment;

    public RewardOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
