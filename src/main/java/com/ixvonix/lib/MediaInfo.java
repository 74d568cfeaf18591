/*
 * Plain holder for an index, defaulting to -1, and optional title and subtitle.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class MediaInfo {
  public int index = -1;
  @Nullable
  public String title = null;
  @Nullable
  public String subtitle = null;
}
