/*
 * Declares a no-argument lifecycle-event callback, kept for SDK use.
 */
package com.ixvonix.lib;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface LifecycleCallback {
    @KeepForSdk
    void onLifecycleEvent();
}
