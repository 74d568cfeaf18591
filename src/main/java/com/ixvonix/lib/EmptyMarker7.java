/*
 * An empty final class with no fields, methods or constructors of its own.
 */
package com.ixvonix.lib;

public final class EmptyMarker7 {
}
