/*
 * Checked exception carrying an int error code and a long offset next to its message and cause;
 * class initialization calls MediaUtil.toFieldKey for 0 through 4 and discards the results.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public class CodedException extends Exception implements BundleConvertible {
  public final int errorCode;
  public final long offset;

  static {
    MediaUtil.toFieldKey(0);
    MediaUtil.toFieldKey(1);
    MediaUtil.toFieldKey(2);
    MediaUtil.toFieldKey(3);
    MediaUtil.toFieldKey(4);
  }

  public CodedException(@Nullable String message, @Nullable Throwable cause, int errorCode, long offset) {
    super(message, cause);
      this.errorCode = errorCode;
      this.offset = offset;
  }
}
