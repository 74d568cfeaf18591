/*
 * Callbacks reporting a placement's load, failure with an error code, display and dismissal.
 */
package com.ixvonix.lib;

public interface PlacementCallback {
    void onShown(Placement placement, boolean flag);

    void onDismissed();

    void onLoaded(Placement placement, boolean flag);

    void onFailed(Placement placement, boolean flag, int errorCode);
}
