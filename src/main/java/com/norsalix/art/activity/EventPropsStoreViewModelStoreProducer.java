package com.norsalix.art.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.jvm.functions.Function0;

/**
 * The store that keeps the event props store view model: the activity's own.
 */
public final class EventPropsStoreViewModelStoreProducer implements Function0<ViewModelStore> {
    public final EventPropsStoreActivity activity;

    public EventPropsStoreViewModelStoreProducer(EventPropsStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        // The activity's own store, so the view model is kept across configuration changes and
        // cleared with the activity.
        return activity.getViewModelStore();
    }
}
