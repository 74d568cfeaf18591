/*
 * When invoked, builds one descriptor per element of owner, with kind VariantD and no child
 * descriptors. Each name is serialName, a dot, and the entry of owner.e at the same index, so
 * serial name "Shape" with entry "Circle" gives "Shape.Circle". PluginSerialDescriptor wraps this
 * in a lazy value, so the array is built on its first use.
 */
package com.ixvonix.lib;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyDescriptorsInit extends Lambda<SerialDescriptor[]> implements Function0<SerialDescriptor[]> {
   public final int elementsCount;
   public final String serialName;
   public final PluginSerialDescriptor owner;

   @Override
   public final SerialDescriptor[] invoke() {
      int count = this.elementsCount;
      SerialDescriptor[] result = new SerialDescriptor[count];

      for (int i = 0; i < count; ++i) {
         result[i] = Logger2.buildSerialDescriptor(this.serialName + '.' + this.owner.e[i], ResultVariant.VariantD.INSTANCE, new SerialDescriptor[0], NoOpReceiverLambda.INSTANCE);
      }

      return result;
   }

   public LazyDescriptorsInit(int elementsCount, String serialName, PluginSerialDescriptor owner) {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
      this.elementsCount = elementsCount;
      this.serialName = serialName;
      this.owner = owner;
   }
}
