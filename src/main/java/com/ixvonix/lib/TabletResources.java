/*
 * One int constant, assigned in a static block and read at run time.
 */
package com.ixvonix.lib;

public final class TabletResources {

    public static final int isTablet;

    static {
        isTablet = 2131034120;
    }
}
