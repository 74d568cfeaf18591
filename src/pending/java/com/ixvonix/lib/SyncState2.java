/*
 * Set of sync states, each a subclass of BaseState with no fields or methods, shared through its
 * INSTANCE field. Since no state carries data, callers tell them apart by identity or by
 * instanceof.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public abstract class SyncState2 extends BaseState {

  /**
   * INSTANCE is the shared object, but the implicit public constructor still lets code create
   * other instances. Such an instance is not == INSTANCE, while instanceof still matches it.
   */
  public static final class CancelledState extends SyncState2 {
    @NotNull
    public static final CancelledState INSTANCE = new CancelledState();
  }

  public static final class EmptyState extends SyncState2 {
    @NotNull
    public static final EmptyState INSTANCE = new EmptyState();
  }

  public static final class ErrorState extends SyncState2 {
    @NotNull
    public static final ErrorState INSTANCE = new ErrorState();
  }

  public static final class IdleState extends SyncState2 {
    @NotNull
    public static final IdleState INSTANCE = new IdleState();
  }

  public static final class LoadingState extends SyncState2 {
    @NotNull
    public static final LoadingState INSTANCE = new LoadingState();
  }

  public static final class OfflineState extends SyncState2 {
    @NotNull
    public static final OfflineState INSTANCE = new OfflineState();
  }

  public static final class PausedState extends SyncState2 {
    @NotNull
    public static final PausedState INSTANCE = new PausedState();
  }

  public static final class ReadyState extends SyncState2 {
    @NotNull
    public static final ReadyState INSTANCE = new ReadyState();
  }

  public static final class SuccessState extends SyncState2 {
    @NotNull
    public static final SuccessState INSTANCE = new SuccessState();
  }
}
