/*
 * Final class with no fields or methods beyond the default constructor.
 */
package com.ixvonix.lib;

public final class EmptyMarker {}
