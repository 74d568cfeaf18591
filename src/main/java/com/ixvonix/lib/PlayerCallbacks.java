/*
 * Declares two member-less interfaces, an outer one and a nested Listener, that both extend
 * Kotlin's KMappedMarker.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface PlayerCallbacks extends KMappedMarker {

    interface Listener extends KMappedMarker {
    }
}
