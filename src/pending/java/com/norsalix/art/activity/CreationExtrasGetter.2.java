package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that returns the activity's default ViewModel creation extras. They are
 * read on each call rather than captured when constructed.
 */
public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final /* synthetic */ ComponentActivity activity;

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        // This throws instead of handing null to a Kotlin caller that expects a non-null value.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasGetter(ComponentActivity componentActivity) {
        // Arity 0 matches Function0. The activity is kept, so the extras are read from it on each
        // call.
        super(0);
        this.activity = componentActivity;
    }
}
