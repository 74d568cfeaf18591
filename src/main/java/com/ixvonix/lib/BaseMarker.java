/*
 * Abstract class with no members, usable only as a shared supertype.
 */
package com.ixvonix.lib;

public abstract class BaseMarker {
}
