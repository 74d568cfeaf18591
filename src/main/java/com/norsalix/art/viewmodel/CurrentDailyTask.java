/*
 * Value holder for a date string and a count, mapped to JSON by LoganSquare. Equality and hashing
 * are built from both fields.
 */
package com.norsalix.art.viewmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonObject
public final class CurrentDailyTask {

  /**
   * This field starts empty and is kept non-null, and the mapper rejects a null date.
   */
  @JsonField(
      name = {"date"}
  )
  @NotNull
  public String date = "";

  @JsonField(
      name = {"count"}
  )
  public long count = 0;

  // The argument is ignored; fields keep their default values.
  public CurrentDailyTask(int flags) {}

  public CurrentDailyTask() {
    this(0);
  }

  @Override
  @NotNull
  public final java.lang.String toString() {
    return new StringBuilder("CurrentDailyTask(date=").append(this.date).append(", count=").append(this.count).append(')').toString();
  }

  @Override
  public final boolean equals(@org.jetbrains.annotations.Nullable() final java.lang.Object other) {
    // The same reference is always equal. Otherwise two tasks are equal only when both date and
    // count match.
    if (this != other) {
      if (other instanceof CurrentDailyTask) {
        CurrentDailyTask task = (CurrentDailyTask) other;
        if (Intrinsics.areEqual((Object) this.date, (Object) task.date)) {
          if (this.count == task.count) {
            return true;
          }
        }
      }

      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // For example, date "a" (hash 97) with count 5 gives 97*31 + 5 = 3012.
    return this.date.hashCode() * 31 + Long.hashCode(this.count);
  }
}
