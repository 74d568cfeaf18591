package com.norsalix.art.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.jvm.functions.Function0;

/**
 * The creation extras of the event props store view model: the activity's defaults.
 */
public final class EventPropsStoreExtrasProducer implements Function0<CreationExtras> {
    public final EventPropsStoreActivity activity;

    public EventPropsStoreExtrasProducer(EventPropsStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        // Read from the activity on every call rather than held, so the extras are the ones
        // current when the view model is made.
        return activity.getDefaultViewModelCreationExtras();
    }
}
