package com.ixvonix.lib;

import androidx.lifecycle.Observer;

/**
 * Observer wrapper of a {@link SingleLiveEvent} (kind 5): a value reaches the wrapped observer
 * only while the event's valueSet flag is up, and delivering it lowers the flag, so each value is
 * handled once.
 */
public final class ObserverDispatcher implements Observer<Object> {
    public final int kind;
    public final SingleLiveEvent<?> event;
    public final Observer observer;

    public ObserverDispatcher(int kind, SingleLiveEvent<?> event, Observer observer) {
        this.kind = kind;
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // compareAndSet checks and lowers the flag in one atomic step, so when several wrappers
        // watch one event only the first to run gets the value; the others see false and skip it.
        if (event.valueSet.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
