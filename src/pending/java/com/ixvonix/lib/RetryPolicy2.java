/*
 * Declares a closeable store, annotated for worker-thread use, that inserts, deletes, counts and
 * lists TimedEntry items per BackendContext. It keeps a long next-run time for each backend and
 * can look up a StoredEvent for a backend and EventData, which may be null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

@WorkerThread
public interface RetryPolicy2 extends Closeable {

  long getNextRunTime(BackendContext backendName);

  void setNextRunTime(long maxPossibleRetryTimeMillis,
                      BackendContext backend);

  void insertAll(Iterable<TimedEntry> events);

  void deleteByIds(Iterable<TimedEntry> events);

  int count();

  Iterable<BackendContext> getAllIds();

  boolean hasPending(BackendContext backend);

  Iterable<TimedEntry> getPendingItems(BackendContext backend);

  @Nullable
  StoredEvent getInfo(BackendContext backend,
                                      EventData sendRequest);
}
