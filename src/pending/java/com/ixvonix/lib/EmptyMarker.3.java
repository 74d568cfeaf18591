/*
 * Declares an empty final class with no members, usable only as a distinct type.
 */
package com.ixvonix.lib;

public final class EmptyMarker {}
