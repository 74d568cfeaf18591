/*
 * Empty final class with no fields or methods.
 */
package com.ixvonix.lib;

public final class EmptyMarker {}
