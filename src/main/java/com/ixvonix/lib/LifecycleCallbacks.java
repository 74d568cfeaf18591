/*
 * Callback contract with two no-argument hooks, begin and finish.
 */
package com.ixvonix.lib;

public interface LifecycleCallbacks {

    public abstract void begin();

    public abstract void finish();
}
