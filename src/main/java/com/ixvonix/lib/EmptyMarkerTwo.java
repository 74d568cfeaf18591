/*
 * Declares a final class with no fields or methods of its own.
 */
package com.ixvonix.lib;

public final class EmptyMarkerTwo {
}
