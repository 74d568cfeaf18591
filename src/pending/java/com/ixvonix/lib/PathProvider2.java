package com.ixvonix.lib;

import android.graphics.Path;

/** A container for {@link Path}. */
public interface PathProvider2 extends Renderable {

  /**
   * Supplies the path that this renderable draws.
   */
  Path getPath();
}
