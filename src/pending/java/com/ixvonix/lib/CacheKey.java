/*
 * Value object whose equals and hashCode both use all five fields, so two keys built from equal
 * parts are interchangeable in hash maps.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class CacheKey {

  public final String key;
  public final FrameData primary;
  public final FrameData secondary;
  public final int width;
  public final int height;

  public CacheKey(String key, FrameData primary, FrameData secondary, int width, int height) {
    // Passes width == 0 || height == 0 to Assertions2.checkArgument. Throws
    // IllegalArgumentException when the key is null or empty, and requires both frames to be
    // non-null.
    Assertions2.checkArgument(width == 0 || height == 0);
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException();
    }
    this.key = key;
    this.primary = Objects.requireNonNull(primary);
    this.secondary = Objects.requireNonNull(secondary);
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CacheKey cacheKey = (CacheKey) o;
    return width == cacheKey.width
        && height == cacheKey.height
        && key.equals(cacheKey.key)
        && primary.equals(cacheKey.primary)
        && secondary.equals(cacheKey.secondary);
  }

  @Override
  public int hashCode() {
    // Uses the usual 17 and 31 combination: width 0 and height 10 give 31*(31*17+0)+10 = 16347
    // before the key and frame hashes are mixed in.
    int result = 17;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + key.hashCode();
    result = 31 * result + primary.hashCode();
    result = 31 * result + secondary.hashCode();
    return result;
  }
}
