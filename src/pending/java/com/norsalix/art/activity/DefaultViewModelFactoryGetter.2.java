package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that returns the activity's default ViewModel factory. The factory is
 * looked up on each call, not captured at construction.
 */
public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
    public final /* synthetic */ ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        // This throws instead of returning null to a Kotlin caller that expects a non-null
        // factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        // Arity 0 matches Function0. Only the activity is kept, and the factory is fetched on each
        // call.
        super(0);
        this.activity = componentActivity;
    }
}
