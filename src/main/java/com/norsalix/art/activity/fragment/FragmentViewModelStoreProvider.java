package com.norsalix.art.activity.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Intrinsics;

/**
 * Gives the view model store of the owner made by its producer; the producer's result must be a
 * ViewModelStoreOwner.
 */
public final class FragmentViewModelStoreProvider extends FunctionBase implements ComposeNodeFactory {
    public final ComposeNodeFactory ownerProducer;

    @Override
    public final Object invoke() {
        // The producer is called on every invoke, so the store is looked up at use time.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public FragmentViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }
}
