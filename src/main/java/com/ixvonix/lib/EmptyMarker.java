/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ixvonix.lib;

public final class EmptyMarker {}
