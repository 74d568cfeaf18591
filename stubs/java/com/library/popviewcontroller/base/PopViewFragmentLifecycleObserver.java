package com.library.popviewcontroller.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixvonix.lib.InitCallback;
import com.ixvonix.lib.ViewStackManager;

/**
 * Stands in for the pop-view library's fragment observer, which no registry serves: it ties a
 * fragment's pop-view binding to the fragment's lifecycle and lets go of it once the fragment is
 * destroyed.
 */
public final class PopViewFragmentLifecycleObserver implements LifecycleEventObserver {

    @NonNull
    public final ViewStackManager manager;

    @NonNull
    public final InitCallback binder;

    public PopViewFragmentLifecycleObserver(@NonNull ViewStackManager manager, @NonNull InitCallback binder) {
        this.manager = manager;
        this.binder = binder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
