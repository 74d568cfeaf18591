/*
 * Accepts only file names starting with "aqs."; the directory argument is ignored.
 */
package com.ixvonix.lib;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
  @Override
  public final boolean accept(File file, String name) {
    boolean hasPrefix = name.startsWith("aqs.");
    return hasPrefix;
  }
}
