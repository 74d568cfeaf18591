package com.norsalix.art.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.jvm.functions.Function0;

/**
 * The factory that makes the event props store view model: the activity's default one.
 */
public final class EventPropsStoreFactoryProducer implements Function0<ViewModelProvider.Factory> {
    public final EventPropsStoreActivity activity;

    public EventPropsStoreFactoryProducer(EventPropsStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Read from the activity on every call rather than held, so the factory is the one current
        // when the view model is made.
        return activity.getDefaultViewModelProviderFactory();
    }
}
