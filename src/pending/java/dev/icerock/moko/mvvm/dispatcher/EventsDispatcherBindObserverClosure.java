/*
 * Observes a lifecycle owner through annotated callbacks for resume, pause and destroy. On destroy
 * it removes itself directly from the registry's observer map, so the owner's lifecycle must be a
 * LifecycleRegistry or the cast fails.
 */
package dev.icerock.moko.mvvm.dispatcher;

import com.ixvonix.lib.Lifecycle;
import com.ixvonix.lib.LifecycleObserver;
import com.ixvonix.lib.LifecycleOwner;
import com.ixvonix.lib.LifecycleRegistry;
import com.ixvonix.lib.OnLifecycleEvent;

public final class EventsDispatcherBindObserverClosure implements LifecycleObserver {
    // Stops observing once the owner is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyed(LifecycleOwner owner) {
        LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) owner.getLifecycle();
        lifecycleRegistry.mObserverMap.remove(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void disconnectListener() {
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void connectListener() {
        throw null;
    }
}
