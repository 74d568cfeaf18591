/*
 * A Lifecycle observer whose onDestroy method is bound to the owner's ON_DESTROY event through the
 * OnLifecycleEvent annotation.
 */
package com.norsalix.art.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class NavigatePagerViewDestroyObserver implements LifecycleObserver {
    public NavigatePagerViewDestroyObserver() {
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        throw null;
    }
}
