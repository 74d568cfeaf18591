/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.ixvonix.lib;

public final class ReservedPlaceholder {
}
