/*
 * Bounded map from Uri to byte arrays that drops the oldest inserted entry once the size exceeds
 * the limit given at construction. Null keys and values are rejected, except in get, which returns
 * null for a null Uri.
 */
package com.ixvonix.lib;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.util.Assertions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UriByteCache {
  private final LinkedHashMap<Uri, byte[]> backingMap;

  public UriByteCache(final int i) {
    // accessOrder is false, so eviction follows insertion order and get does not refresh an entry.
    // With a limit of 2, putting A, B and C evicts A; a limit of 0 removes each entry right after
    // it is put.
    this.backingMap = new LinkedHashMap<Uri, byte[]>((i + 1), 1.0f, false) {
      @Override // java.util.LinkedHashMap
      public boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
        return size() > i;
      }
    };
  }

  public boolean containsUri(Uri uri) {
    return this.backingMap.containsKey(Assertions.checkNotNull(uri));
  }

  @Nullable
  public byte[] get(@Nullable Uri uri) {
    if (uri == null) {
      return null;
    }
    return this.backingMap.get(uri);
  }

  @Nullable
  public byte[] put(Uri uri, byte[] bArr) {
    return this.backingMap.put(Assertions.checkNotNull(uri), Assertions.checkNotNull(bArr));
  }

  @Nullable
  public byte[] remove(Uri uri) {
    return this.backingMap.remove(Assertions.checkNotNull(uri));
  }
}
