/*
 * Counts consecutive HTTP failures under the object's lock and records a back-off end time after
 * each failure. The constructor lazily creates the shared ErrorReporter3 and TokenValidator
 * singletons and keeps the validator.
 */
package com.ixvonix.lib;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class HttpBackoffPolicy {

  public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);

  public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

  public final TokenValidator sharedState;

  @GuardedBy public int failureCount;
  @GuardedBy public long backoffEndTimeMillis;

  public HttpBackoffPolicy() {
    if (ErrorReporter3.instance == null) {
      Pattern pattern = TokenValidator.pattern;
      ErrorReporter3.instance = new ErrorReporter3();
    }
    ErrorReporter3 reporter = ErrorReporter3.instance;
    if (TokenValidator.instance == null) {
      TokenValidator.instance = new TokenValidator(reporter);
    }
    this.sharedState = TokenValidator.instance;
  }

  public synchronized void onHttpStatus(int httpStatus) {

    long backoffMillis;

    // 2xx, 401 and 404 count as non-failures: they reset the counter and leave
    // backoffEndTimeMillis unchanged.
    if (httpStatus >= 200 && httpStatus < 300 || httpStatus == 401 || httpStatus == 404) {
      failureCount = 0;
      return;
    }

    failureCount++;

    // 429 and 5xx responses back off by the number of failures plus a random delay; other errors
    // use the default back-off time.
    if (httpStatus == 429 || (httpStatus >= 500 && httpStatus < 600)) {
      // Capped at MAX_BACKOFF_MILLIS.
      double delaySeconds = Math.pow(2, failureCount) + (long) (1000 * Math.random());
      delaySeconds = Math.min(delaySeconds, MAX_BACKOFF_MILLIS);
      // With failureCount 3, the value is 8 plus a random whole number from 0 to 999, and it
      // becomes backoffMillis unchanged.
      backoffMillis = (long) delaySeconds;
    } else {
      // Any other failing status waits the full 24 hours.
      backoffMillis = DEFAULT_BACKOFF_MILLIS;
    }

    backoffEndTimeMillis = System.currentTimeMillis() + backoffMillis;
  }

}
