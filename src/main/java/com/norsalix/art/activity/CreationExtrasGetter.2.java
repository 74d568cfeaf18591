package com.norsalix.art.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Intrinsics;

/**
 * A zero-argument function that returns the activity's default ViewModel creation extras. They are
 * read on each call rather than captured when constructed.
 */
public final class CreationExtrasGetter extends FunctionBase implements ComposeNodeFactory {
    public final /* synthetic */ ComponentActivity activity;

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
