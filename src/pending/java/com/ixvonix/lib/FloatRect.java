/*
 * Holds a rectangle's four float edges as public mutable fields on top of BoundsBase.
 */
package com.ixvonix.lib;

public final class FloatRect extends BoundsBase implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
