/*
 * Declares an empty marker interface that extends Kotlin's KMappedMarker.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface SharedContract extends KMappedMarker {
}
