/*
 * Carries the hint state of a saved game and syncs it with three preference keys accessed through
 * PreferenceUtils: the hint count and two timestamps. Companion.getLocalData snapshots those keys,
 * and mergeLocalData folds the local values into a snapshot. applyToLocal writes a snapshot's
 * values back, and Companion.clearLocalData resets them. The type and offset fields travel in the
 * JSON but are not read from or written to preferences here.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PreferenceUtils;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class SaveGameHintData extends SaveGameBaseData {
   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   @JsonField(
      name = {"hint_count"}
   )
   private int hintCount;
   @JsonField(
      name = {"last_reward_timestamp"}
   )
   private long lastRewardTimestamp;
   @JsonField(
      name = {"offset"}
   )
   private long offset;
   @JsonField(
      name = {"periodical_fill_timestamp"}
   )
   private long periodicalFillTimeStamp;
   @JsonField(
      name = {"type"}
   )
   private long type;

   // Default-argument constructor: each mask bit selects the default for the matching parameter.
   public SaveGameHintData(int hintCount, long lastRewardTimestamp, long periodicalFillTimeStamp, long type, long offset, int mask, DefaultConstructorMarker marker) {
      // Example: the no-argument constructor passes mask 31, which sets all five bits, giving
      // initialHintCount, zero timestamps, type 1 and offset 0.
      this((mask & 1) != 0 ? HintManager.initialHintCount : hintCount,
            (mask & 2) != 0 ? 0L : lastRewardTimestamp,
            (mask & 4) != 0 ? 0L : periodicalFillTimeStamp,
            (mask & 8) != 0 ? 1L : type,
            (mask & 16) != 0 ? 0L : offset);
   }

   @Override
   public void applyToLocal(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Each value is written only when it differs from the stored one, so an unchanged snapshot
      // causes no writes.
      int localHintCount = PreferenceUtils.getInt(context, "prefRewardHintCount");
      int hintCount = this.hintCount;
      if (localHintCount != hintCount) {
         // putInt takes the value before the key, while putLong below takes the key first; keep
         // that argument order when editing.
         PreferenceUtils.putInt(context, hintCount, "prefRewardHintCount");
      }

      long localTimestamp = PreferenceUtils.getLong(context, "prefLastRewardHintTimestamp");
      long savedTimestamp = this.lastRewardTimestamp;
      if (localTimestamp != savedTimestamp) {
         PreferenceUtils.putLong(context, "prefLastRewardHintTimestamp", savedTimestamp);
      }

      localTimestamp = PreferenceUtils.getLong(context, "prefPeriodicalHintFillTimestamp");
      savedTimestamp = this.periodicalFillTimeStamp;
      if (localTimestamp != savedTimestamp) {
         PreferenceUtils.putLong(context, "prefPeriodicalHintFillTimestamp", savedTimestamp);
      }

   }

   public final int getHintCount() {
      return this.hintCount;
   }

   public final long getLastRewardTimestamp() {
      return this.lastRewardTimestamp;
   }

   public final long getOffset() {
      return this.offset;
   }

   public final long getPeriodicalFillTimeStamp() {
      return this.periodicalFillTimeStamp;
   }

   public final long getType() {
      return this.type;
   }

   @Override
   public void mergeLocalData(@NotNull Context context, boolean overrideWithLocal, boolean mergeWithLocal) {
      Intrinsics.checkNotNullParameter(context, "context");
      int localHintCount = PreferenceUtils.getInt(context, "prefRewardHintCount");
      // All three local values are read up front, even when neither flag is set.
      long localLastRewardTimestamp = PreferenceUtils.getLong(context, "prefLastRewardHintTimestamp");
      long localPeriodicalFillTimeStamp = PreferenceUtils.getLong(context, "prefPeriodicalHintFillTimestamp");
      // overrideWithLocal takes precedence over mergeWithLocal; when both are false the snapshot
      // is left unchanged.
      if (overrideWithLocal) {
         this.hintCount = localHintCount;
         this.lastRewardTimestamp = localLastRewardTimestamp;
         this.periodicalFillTimeStamp = localPeriodicalFillTimeStamp;
      } else if (mergeWithLocal) {
         // Only hints held locally beyond the default count are added to the saved count.
         int hintCount = this.hintCount;
         // Example: a saved count of 10 and a local count of initialHintCount + 4 gives 14; a
         // local count below the default adds nothing rather than subtracting.
         int extraHints = localHintCount - HintManager.initialHintCount;
         this.hintCount = hintCount + (extraHints < 0 ? 0 : extraHints);

         long lastRewardTimestamp = this.lastRewardTimestamp;
         // Each timestamp keeps the larger of the saved and local values.
         this.lastRewardTimestamp = lastRewardTimestamp >= localLastRewardTimestamp ? lastRewardTimestamp : localLastRewardTimestamp;

         long periodicalFillTimeStamp = this.periodicalFillTimeStamp;
         this.periodicalFillTimeStamp = periodicalFillTimeStamp >= localPeriodicalFillTimeStamp ? periodicalFillTimeStamp : localPeriodicalFillTimeStamp;
      }

   }

   public final void setHintCount(int hintCount) {
      this.hintCount = hintCount;
   }

   public final void setLastRewardTimestamp(long lastRewardTimestamp) {
      this.lastRewardTimestamp = lastRewardTimestamp;
   }

   public final void setOffset(long offset) {
      this.offset = offset;
   }

   public final void setPeriodicalFillTimeStamp(long periodicalFillTimeStamp) {
      this.periodicalFillTimeStamp = periodicalFillTimeStamp;
   }

   public final void setType(long type) {
      this.type = type;
   }

   /**
    * The parameter order is count, reward time, fill time, type, offset, which differs from the
    * JSON key order; the mask constructor follows this same order.
    */
   public SaveGameHintData(int hintCount, long lastRewardTimestamp, long periodicalFillTimeStamp, long type, long offset) {
      this.hintCount = hintCount;
      this.lastRewardTimestamp = lastRewardTimestamp;
      this.periodicalFillTimeStamp = periodicalFillTimeStamp;
      this.type = type;
      this.offset = offset;
   }

   public SaveGameHintData() {
      this(0, 0L, 0L, 0L, 0L, 31, (DefaultConstructorMarker)null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @WorkerThread
      public final void clearLocalData(@NotNull Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // The count is reset to the default rather than removed, while the two timestamps are
         // removed outright.
         PreferenceUtils.putInt(context, HintManager.initialHintCount, "prefRewardHintCount");
         PreferenceUtils.remove(context, "prefLastRewardHintTimestamp");
         PreferenceUtils.remove(context, "prefPeriodicalHintFillTimestamp");
      }

      @WorkerThread
      @NotNull
      public final SaveGameHintData getLocalData(@NotNull Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Reads the same three keys that applyToLocal writes and clearLocalData resets.
         int hintCount = PreferenceUtils.getInt(context, "prefRewardHintCount");
         long lastRewardTimestamp = PreferenceUtils.getLong(context, "prefLastRewardHintTimestamp");
         long periodicalFillTimeStamp = PreferenceUtils.getLong(context, "prefPeriodicalHintFillTimestamp");
         // Mask 24 sets bits 8 and 16, so type takes its default of 1 and offset takes 0, while
         // the three preference values are used as passed.
         return new SaveGameHintData(hintCount, lastRewardTimestamp, periodicalFillTimeStamp, 0L, 0L, 24, (DefaultConstructorMarker)null);
      }
   }
}
