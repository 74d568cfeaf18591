/*
 * Immutable pair of an int event type and a long timestamp, exposed through the NumericSource
 * getters getInt and getLong, with value equality and hashing over both fields.
 */
package com.ixvonix.lib;

public final class EventRecord2 extends NumericSource {

  public final int eventType;

  public final long eventTimestamp;

  /**
   * @param eventType {@link #getInt} return value
   * @param eventTimestamp {@link #getLong} return value
   */
  public EventRecord2(final int eventType, final long eventTimestamp) {
    this.eventType = eventType;
    this.eventTimestamp = eventTimestamp;
  }

  @Override
  public final int getInt() {
    return eventType;
  }

  @Override
  public final long getLong() {
    return eventTimestamp;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof NumericSource) {
      final NumericSource that = (NumericSource) obj;
      return (this.eventType == that.getInt())
          && (this.eventTimestamp == that.getLong());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= eventType;
    h$ *= 1000003;
    // The compound XOR narrows to int, so the long is folded to 32 bits by XORing its high half
    // into its low half, the same fold Long.hashCode uses.
    h$ ^= (eventTimestamp >>> 32) ^ eventTimestamp;
    return h$;
  }

  @Override
  public final String toString() {
    return "EventRecord{"
        + "eventType=" + eventType + ", "
        + "eventTimestamp=" + eventTimestamp
        + "}";
  }

}
