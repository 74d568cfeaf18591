/*
 * Returns the ViewModelStore of the owner produced by the wrapped ParentFragmentProvider, resolved
 * anew on each invoke; the produced object must implement ViewModelStoreOwner, or the cast throws.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // A null store fails this Kotlin check with an exception instead of being returned.
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ParentViewModelStoreProvider(ParentFragmentProvider parentFragmentProvider) {
        super(0);
        this.ownerProducer = parentFragmentProvider;
    }
}
