package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

public final class FragmentProvider extends FunctionBase implements ComposeNodeFactory {
    public final Fragment fragment;

    @Override // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
