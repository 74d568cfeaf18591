/*
 * Continuation for AdCapDao.DefaultImpls.incrementAdShowCountAndTrySetDayHourStartTime. Its public
 * fields hold the ad unit id, DAO, timestamp and latest result across suspension. label tracks
 * progress through the function.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.internal.db.AdCapDao$DefaultImpls", f =
"AdCapDao.kt", l = {22, 63}, m =
"incrementAdShowCountAndTrySetDayHourStartTime")
public final class AdCapDaoContinuation extends ContinuationImpl {
  public String adUnitId;
  public AdCapDao dao;
  public Object result;
  public int label;
  public long timestamp;

  public AdCapDaoContinuation(Continuation<? super AdCapDaoContinuation> continuation) {
    super(continuation);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // OR-ing in Integer.MIN_VALUE sets label's sign bit and leaves its other bits unchanged; the
    // function called below gets this object as its continuation.
    this.label |= Integer.MIN_VALUE;
    return AdCapDao.DefaultImpls.incrementAdShowCountAndTrySetDayHourStartTime(null, null, 0L, this);
  }
}
