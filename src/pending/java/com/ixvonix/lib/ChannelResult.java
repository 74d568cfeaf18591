/*
 * Wraps one value taken from a channel. When that value is a Failed object, or a Closed object
 * carrying an optional cause, it marks an unsuccessful result. equals and hashCode look only at
 * the wrapped value. FAILED is a shared Failed instance.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelResult<T> {
   @Nullable
   public final Object value;
   @NotNull
   public static final ChannelResult.Failed FAILED = new ChannelResult.Failed();

   public ChannelResult(Object value) {
      super();
      this.value = value;
   }

   /**
    * Takes the raw stored value, not a ChannelResult. It returns null for any Failed, Closed
    * included, and returns every other value unchanged.
    */
   @Nullable
   public static final Object getOrNull(Object result) {
      return result instanceof ChannelResult.Failed ? null : result;
   }

   @Override
   public final boolean equals(Object other) {
      Object value = this.value;
      return other instanceof ChannelResult && Intrinsics.areEqual(value, ((ChannelResult)other).value);
   }

   @Override
   public final int hashCode() {
      Object value = this.value;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   @NotNull
   public final String toString() {
      Object value = this.value;
      // A Closed value prints its own text. Every other value, a plain Failed included, is printed
      // inside "Value(...)".
      return value instanceof ChannelResult.Closed ? value.toString() : "Value(" + value + ')';
   }

   public static final class Closed extends ChannelResult.Failed {
      @Nullable
      public final Throwable cause;

      public Closed(@Nullable Throwable cause) {
         super();
         this.cause = cause;
      }

      /**
       * Two Closed objects are equal when their causes are equal, and two null causes count as
       * equal.
       */
      @Override
      public final boolean equals(@Nullable Object other) {
         return other instanceof ChannelResult.Closed && Intrinsics.areEqual(this.cause, ((ChannelResult.Closed)other).cause);
      }

      @Override
      public final int hashCode() {
         Throwable cause = this.cause;
         int hash;
         if (cause != null) {
            hash = cause.hashCode();
         } else {
            hash = 0;
         }

         return hash;
      }

      @Override
      @NotNull
      public final String toString() {
         return StringBuilderHelper.newBuilder("Closed(").append(this.cause).append(')').toString();
      }
   }

   /**
    * Failed defines only toString, so two separate Failed instances are compared by identity.
    */
   public static class Failed {
      @Override
      @NotNull
      public String toString() {
         return "Failed";
      }
   }
}
