package com.ixvonix.lib;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Class for configuring exponential backoff behavior.  */
@AutoValue
public abstract class BackoffPolicy {
  private static final int BACKOFF_MULTIPLIER = 3;

  /** A builder for configuring exponential backoff behavior. */
  public static final class Builder {

    public Clock2 clock;
    public HashMap configs = new HashMap<>();
  }

  /** An object for configuring the backoff behavior for a particular priority of tasks. */
  @AutoValue
  public abstract static class BackoffConfig {

    /** Builder for {@link BackoffConfig}. */
    @AutoValue.Builder
    public abstract static class Builder {
    }

    /** Returns the base back-off delay. */
    public abstract long getBaseDelay();

    /** Returns the maximum back-off delay. */
    public abstract long getMaxDelay();

    /** Returns the set of constraints of this config. */
    public abstract Set<Constraint> getConstraints();
  }

  /** The set of constraints a retry may depend on. */
  public enum Constraint {
    /** The device should have access to an unmetered network. */
    NETWORK_UNMETERED,
    /** The device must be idle. */
    DEVICE_IDLE,
    /** The device must be charging. */
    DEVICE_CHARGING,
  }

  /**
   * Computes the delay for the given {@code priority} from the provided {@code startTime} and
   * {@code retryCount}.
   */
  public final long computeDelay(PriorityKey priority, long startTime, int retryCount) {
    // Positive only while the clock is still before startTime; the final clamp then keeps the
    // delay at least this long.
    long timeElapsed = startTime - getClock().getTime();
    // The priority needs a config in the map, or the next line dereferences null.
    BackoffConfig backoffConfig = getConfigs().get(priority);
    long baseDelay = backoffConfig.getBaseDelay();
    // The factor never drops below 1.0. With retryCount 1 the log is of zero, so the ratio is not
    // above 1.0 and the interval is baseDelay. For baseDelay 1000 and retryCount 2, the factor is
    // about 1.33, giving about 4000.
    double backoffMultiplyFactor =
        Math.max(
            1.0,
            Math.log(10000) / Math.log((baseDelay > 1 ? baseDelay : 2) * (retryCount - 1)));
    long interval =
        (long) (Math.pow(BACKOFF_MULTIPLIER, (retryCount - 1)) *
            baseDelay * backoffMultiplyFactor);
    // The result is capped at the config's maxDelay.
    return Math.min(Math.max(interval, timeElapsed), backoffConfig.getMaxDelay());
  }

  /** The clock used for computing backoff time. */
  public abstract Clock2 getClock();

  /** A map for containing the backoff config for every {@link PriorityKey}. */
  public abstract Map<PriorityKey, BackoffConfig> getConfigs();
}
