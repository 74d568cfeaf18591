/*
 * Kind markers whose text is the runtime class's simple name. hashCode reuses that text, so all
 * instances of one subclass hash alike. a and b are singleton subclasses reached through their
 * INSTANCE fields.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SerialKind {
   @Override
   @NotNull
   public final String toString() {
      // Kotlin gives no simple name for an anonymous class, so the check throws for such a
      // subclass.
      String simpleName = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
      Intrinsics.checkNotNull(simpleName);
      return simpleName;
   }

   @Override
   public final int hashCode() {
      return this.toString().hashCode();
   }

   public static final class a extends SerialKind {
      @NotNull
      public static final SerialKind.a INSTANCE = new SerialKind.a();
   }

   public static final class b extends SerialKind {
      @NotNull
      public static final SerialKind.b INSTANCE = new SerialKind.b();
   }
}
