/*
 * Holds two integer resource id constants, one for a classics footer and one for a classics
 * header.
 */
package com.ixvonix.lib;

public final class SrlClassicsIds {
    public static final int srl_classics_footer = 2131559298;
    public static final int srl_classics_header = 2131559299;
}
