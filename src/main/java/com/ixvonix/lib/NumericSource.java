/*
 * Abstract source that subclasses implement to give a value both as an int and as a long.
 */
package com.ixvonix.lib;

public abstract class NumericSource {
    public abstract int getInt();

    public abstract long getLong();
}
