package com.ixvonix.lib;

import android.app.Activity;

/**
 * An ad space: loads its ad units and shows the first one that is ready.
 */
public interface AdDisplay {
    /**
     * Loads every unit of the space, and the listener receives their events.
     */
    void load(Activity activity, AdManager.AdEventListener listener);

    void show(Activity activity, AdManager.AdEventListener listener);

    boolean isLoaded();

    void release();
}
