/*
 * Holds two int constants, one set inline and one in a static initializer block.
 */
package com.ixvonix.lib;

public final class SmartRefreshIds {
    public static final int srl_component_falsify = 2131887398;
    public static final int srl_content_empty;

    static {
        srl_content_empty = 2131887399;
    }
}
