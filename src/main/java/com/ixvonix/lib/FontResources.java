package com.ixvonix.lib;

/** Font resource ids. */
public final class FontResources {

  /** Resource id of the Inter regular font. */
  public static final int inter_regular;

  /** Resource id of the Montserrat bold font. */
  public static final int montserrat_bold;

  static {
    // Must equal the packaged resource ids, or other resources get loaded.
    inter_regular = 2131296258;
    montserrat_bold = 2131296259;
  }
}
