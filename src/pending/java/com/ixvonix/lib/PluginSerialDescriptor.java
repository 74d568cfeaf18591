/*
 * A serial descriptor of kind SerialKind.b whose element descriptors are built lazily by
 * LazyDescriptorsInit. equals accepts any SerialDescriptor of kind b with the same serial name and
 * the same element names from Logger2.serialNames, whatever its class. hashCode and toString both
 * walk the element names in order through ElementNamesIterable.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PluginSerialDescriptor extends PluginGeneratedSerialDescriptor {
   @NotNull
   public final SerialKind.b kind = SerialKind.b.INSTANCE;
   @NotNull
   public final Lazy elementDescriptors;

   public PluginSerialDescriptor(@NotNull String name, int elementsCount) {
      super(name, null, elementsCount);
      Intrinsics.checkNotNullParameter(name, "name");
      // Passing this during construction works because the lambda reads owner only when the lazy
      // value is first requested.
      this.elementDescriptors = LazyKt.lazy(new LazyDescriptorsInit(elementsCount, name, this));
   }

   @Override
   @NotNull
   public final SerialDescriptor getElementDescriptor(int index) {
      // The first call builds the whole array. An index outside 0 to elementsCount-1 throws
      // ArrayIndexOutOfBoundsException.
      return ((SerialDescriptor[])this.elementDescriptors.getValue())[index];
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other instanceof SerialDescriptor) {
         // The kind is compared by identity against the b singleton.
         if (((SerialDescriptor)other).getKind() != SerialKind.b.INSTANCE) {
            return false;
         } else if (!Intrinsics.areEqual(this.serialName, ((SerialDescriptor)other).getSerialName())) {
            return false;
         } else {
            return Intrinsics.areEqual(Logger2.serialNames(this), Logger2.serialNames((SerialDescriptor)other));
         }
      } else {
         return false;
      }
   }

   @Override
   @NotNull
   public final SerialKind getKind() {
      return this.kind;
   }

   @Override
   public final int hashCode() {
      // Combines hashes like a list: for serial name hash h and names "x", "y", namesHash is (31 +
      // hash("x")) * 31 + hash("y"), and the result is h * 31 + namesHash. A null name adds 0.
      int result = this.serialName.hashCode();
      ElementNamesIterable elementNames = new ElementNamesIterable(this);
      int namesHash = 1;
      Iterator<String> iterator = elementNames.iterator();

      while (true) {
         ElementNamesIterator namesIterator = (ElementNamesIterator)iterator;
         if (!namesIterator.hasNext()) {
            return result * 31 + namesHash;
         }

         String name = (String)namesIterator.next();
         namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
      }
   }

   @Override
   @NotNull
   public final String toString() {
      // Names are joined with ", " and closed with ")". The limit of -1 means every name is
      // printed.
      return CollectionsKt.joinToString(new ElementNamesIterable(this), ", ", HashUtils.appendToString(new StringBuilder(), this.serialName, '('), ")", -1, "...", null);
   }
}
