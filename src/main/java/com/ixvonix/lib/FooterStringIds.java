/*
 * Seven int constants named for footer states; their values are consecutive, so each name has its
 * own distinct value.
 */
package com.ixvonix.lib;

public final class FooterStringIds {
    public static final int srl_footer_failed = 2131887400;
    public static final int srl_footer_finish = 2131887401;
    public static final int srl_footer_loading = 2131887402;
    public static final int srl_footer_nothing = 2131887403;
    public static final int srl_footer_pulling = 2131887404;
    public static final int srl_footer_refreshing = 2131887405;
    public static final int srl_footer_release = 2131887406;
}
