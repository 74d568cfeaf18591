package com.ixvonix.lib;

/** Resource ids of the player control description strings. */
public final class ExoControlsStrings {

  /** Resource id of the fast forward button content description. */
  public static final int exo_controls_fastforward_by_amount_description;

  /** Resource id of the rewind button content description. */
  public static final int exo_controls_rewind_by_amount_description;

  static {
    // Must equal the packaged string resource ids, or the controls show other strings.
    exo_controls_fastforward_by_amount_description = 2131755013;
    exo_controls_rewind_by_amount_description = 2131755014;
  }
}
