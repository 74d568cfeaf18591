package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Intrinsics;

/**
 * A zero-argument function that returns the activity's ViewModelStore. The store is fetched on
 * each call rather than captured at construction.
 */
public final class ViewModelStoreGetter extends FunctionBase implements ComposeNodeFactory {
    public final /* synthetic */ ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
