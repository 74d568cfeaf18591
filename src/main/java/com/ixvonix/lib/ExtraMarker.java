/*
 * Empty interface with no members; types implement it only to carry it.
 */
package com.ixvonix.lib;

public interface ExtraMarker {
}
