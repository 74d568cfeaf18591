package com.ixvonix.lib;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends FunctionBase implements ComposeNodeFactory {
    public final ComposeNodeFactory provider;

    public ViewModelStoreProvider(ParentFragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Asks the provider on every call. Throws ClassCastException if the provider returns
        // something that is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
