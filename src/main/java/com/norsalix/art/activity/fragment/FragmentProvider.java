/*
 * Returns the fragment given at construction; FragmentViewModelStoreProvider calls it to obtain
 * the ViewModelStoreOwner whose store it hands out.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
