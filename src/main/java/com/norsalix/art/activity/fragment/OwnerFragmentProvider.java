package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

/**
 * Returns the fragment it was built with, as the owner source for a view model store.
 */
public final class OwnerFragmentProvider extends FunctionBase implements ComposeNodeFactory {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment;
    }

    public OwnerFragmentProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
