package com.ixvonix.lib;

import java.io.InputStream;

public final class InputStreamWrapper extends CloneableBase2 {

  /**
   * Each call wraps the given stream in a new BufferedStream with its own PowerPcBranchDecoder.
   */
  @Override public final InputStream getInputStream(InputStream inputStream) {
    return new BufferedStream(inputStream, new PowerPcBranchDecoder());
  }
}
