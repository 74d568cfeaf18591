package com.ixvonix.lib;

import androidx.lifecycle.Observer;

/**
 * Follows a store page's user state (kind 2: HalloweenPromotionActivity, only while
 * NetworkUtils.isUserStateObserved() is on); the latest state is kept in lastState.
 */
public final class ObserverCallback implements Observer<Object> {
    public final Object owner;
    public final int kind;
    public Object lastState;

    public ObserverCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object state) {
        this.lastState = state;
    }
}
