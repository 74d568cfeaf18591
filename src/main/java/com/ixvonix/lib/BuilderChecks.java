/*
 * Base for array builders with a size counter; grow raises that size by one through getSize and
 * setSize.
 */
package com.ixvonix.lib;

public abstract class BuilderChecks<Array> {
    public abstract Array toArray();

    public abstract int getSize();

    public abstract void setSize(int i);

    public static final void grow(BuilderChecks builder) {
        int size = builder.getSize();
        builder.setSize(size + 1);
    }
}
