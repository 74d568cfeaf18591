/*
 * Contract for a keyed byte cache built from spans. Callers open spans or files for a key's byte
 * range, commit written files, release spans and attach per-key metadata, while listeners hear of
 * spans added, removed or touched. Methods marked WorkerThread are meant for background threads,
 * and failures surface as CacheException, a subclass of IOException.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;

public interface CacheStorage {

  class CacheException extends IOException {

    public CacheException(String message) {
      super(message);
    }

    public CacheException(Throwable cause) {
      super(cause);
    }

    public CacheException(String message, IOException cause) {
      super(message, cause);
    }
  }

  interface CacheListener {

    void onSpanAdded(CacheStorage cache, CacheSpanKey span);

    void onSpanRemoved(CacheStorage cache, CacheSpanKey span);

    void onSpanTouched(CacheStorage cache, CacheSpanKey oldSpan, CacheSpanKey newSpan);
  }

  @Nullable
  @WorkerThread
  CacheSpan startSpan(long position, String key, long length) throws CacheException;

  long getCacheSpace();

  long getCachedBytes(String key, long position, long length);

  long getCachedLength(String key, long position, long length);

  @WorkerThread
  void setContentMetadata(String key, KeyedEntries metadata) throws CacheException;

  ContentMetadata getContentMetadata(String key);

  @WorkerThread
  void removeResource(String key);

  @WorkerThread
  void releaseSpan(CacheSpanKey span);

  void addListener(CacheSpanKey span);

  @WorkerThread
  void commitFile(File file, long length) throws CacheException;

  @WorkerThread
  File startFile(String key, long position, long length) throws CacheException;

  /**
   * Unlike startSpan, this may block and be interrupted, as its InterruptedException declares.
   */
  @WorkerThread
  CacheSpan startReadWrite(long position, String key, long length) throws InterruptedException, CacheException;
}
