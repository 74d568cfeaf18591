/*
 * Returns the fragment it was built with, as the owner supplier passed to RewardStoreProducer.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public RewardOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The same instance is returned on every call.
        return this.fragment;
    }
}
