/*
 * Holds fixed int identifiers for drawable images named for close, replay, skip, volume, play,
 * pause, privacy, star and badge icons, so callers can pass them wherever a drawable id is
 * expected.
 */
package com.ixvonix.lib;

/**
 * Each field is a static final int with a constant initializer, so the compiler copies the value
 * into every caller, and a changed value only reaches classes rebuilt against it.
 */
public final class DrawableIds {
    public static final int ic_round_close_24 = 2131232089;
    public static final int ic_round_replay_24 = 2131232090;
    public static final int ic_round_skip_next_24 = 2131232091;
    public static final int ic_round_volume_off_24 = 2131232092;
    public static final int ic_round_volume_up_24 = 2131232093;
    public static final int info_badge = 2131232673;
    public static final int moloco_close = 2131232880;
    public static final int moloco_privacy = 2131232881;
    public static final int moloco_replay = 2131232882;
    public static final int moloco_skip = 2131232883;
    public static final int moloco_star = 2131232884;
    public static final int moloco_twotone_pause_24 = 2131232885;
    public static final int moloco_twotone_play_arrow_24 = 2131232886;
    public static final int moloco_twotone_volume_off_24 = 2131232887;
    public static final int moloco_twotone_volume_up_24 = 2131232888;
    public static final int moloco_volume_off = 2131232889;
    public static final int moloco_volume_on = 2131232890;
}
