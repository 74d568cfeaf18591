/*
 * Holds one int version value, set to zero when the class initializes.
 */
package com.ixvonix.lib;

import java.util.logging.Logger;

public final class Constants {
    public static final int VERSION;

    static {
        VERSION = 0;
        Logger.getLogger(Constants.class.getName());
    }

}
