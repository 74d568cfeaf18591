package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that returns the activity's ViewModelStore. The store is fetched on
 * each call rather than captured at construction.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final /* synthetic */ ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // This throws instead of handing null on to a caller that expects a store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        // Arity 0 matches Function0. The activity is kept, not the store.
        super(0);
        this.activity = componentActivity;
    }
}
