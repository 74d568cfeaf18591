/*
 * Empty final class with no members; it holds no state and defines no behavior.
 */
package com.ixvonix.lib;

public final class EmptyMarker5 {
}
