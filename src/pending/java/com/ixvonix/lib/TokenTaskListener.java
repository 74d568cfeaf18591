/*
 * Bridges task progress callbacks into a TaskCompletionSource for token results. onFailure
 * completes the source with the exception and reports true. onSnapshot reports true once it has
 * set a result, and false for snapshots it passes over.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A {@link TaskListener} that completes the {@link TaskCompletionSource} with the token of a
 * snapshot, or with the failure that was reported.
 */
public final class TokenTaskListener implements TaskListener {

  public final TokenValidator filter;
  public final TaskCompletionSource<SegmentInfo> taskSource;

  public TokenTaskListener(TokenValidator tokenFilter, TaskCompletionSource<SegmentInfo> taskSource) {
    this.filter = tokenFilter;
    this.taskSource = taskSource;
  }

  @Override
  public final boolean onFailure(Exception exception) {
    // trySetException leaves an already completed task untouched, so a failure after a result is
    // ignored.
    taskSource.trySetException(exception);
    return true;
  }

  @Override
  public final boolean onSnapshot(TaskSnapshot state) {
    // Only a snapshot in status 4 whose token has not expired completes the task.
    boolean isTokenReceived = (state.getStatus() == 4);
    // Expired snapshots, or ones in another status, return false without touching the task.
    if (isTokenReceived && !filter.isExpired(state)) {
      TokenResult.Builder builder = new TokenResult.Builder();
      String token = state.authToken;
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      builder.token = token;
      builder.tokenExpirationTimestamp = state.expiresInSecs;
      builder.tokenCreationTimestamp = state.tokenCreationTimestamp;
      // Each missing timestamp appends its name; for example, a null expiresInSecs yields "Missing
      // required properties: tokenExpirationTimestamp".
      String missing;
      if (builder.token == null) {
        missing = " token";
      } else {
        missing = "";
      }
      if (builder.tokenExpirationTimestamp == null) {
        missing = StringConcat.concat(missing, " tokenExpirationTimestamp");
      }
      if (builder.tokenCreationTimestamp == null) {
        missing = StringConcat.concat(missing, " tokenCreationTimestamp");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(StringConcat.concat("Missing required properties:", missing));
      }
      // setResult, unlike trySetException, throws if the task is already complete.
      taskSource.setResult(
          new TokenResult(builder.token, builder.tokenExpirationTimestamp, builder.tokenCreationTimestamp));
      return true;
    }
    return false;
  }
}
