/*
 * Holds three int constants named for ad-player learn-more, skip and sponsored labels; javac
 * inlines each into callers.
 */
package com.ixvonix.lib;

public final class MolocoResourceIds
{
    public static final int com_moloco_sdk_xenoss_player_learn_more = 2131886508;
    public static final int com_moloco_sdk_xenoss_player_skip = 2131886509;
    public static final int moloco_sponsored = 2131887044;
}
