package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

public final class ParentFragmentProvider extends FunctionBase implements ComposeNodeFactory {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment passed to the constructor; no parent lookup happens here.
     */
    @Override
    public Object invoke() {
        return this.fragment;
    }
}
