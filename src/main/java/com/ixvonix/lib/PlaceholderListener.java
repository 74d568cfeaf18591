/*
 * Empty class implementing MarkerInterface7, adding no fields or methods.
 */
package com.ixvonix.lib;

public final class PlaceholderListener implements MarkerInterface7 {
}
