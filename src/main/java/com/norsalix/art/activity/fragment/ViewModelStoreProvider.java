/*
 * Function0 that returns the ViewModelStore of the owner produced by the wrapped provider. The
 * owner is looked up again on every invoke, not when the wrapper is created.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast throws if the provider returns something that is not a ViewModelStoreOwner; a
        // null store fails the check below with this message.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }
}
