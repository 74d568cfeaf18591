/*
 * Abstract base for a Kotlin reference to a mutable property with no extra receiver arguments.
 * Reflection queries are answered by the reflected KMutableProperty0, while invoking the reference
 * reads the value through get().
 */
package com.ixvonix.lib;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;
import kotlin.jvm.internal.Reflection;

public abstract class MutablePropertyRef0 extends MutablePropertyBase implements KMutableProperty0 {
   public MutablePropertyRef0() {
   }

   @Override
   public KCallable computeReflected() {
      Reflection.factory.getClass();
      // Returns this object itself as the reflected callable instead of building a separate one.
      return this;
   }

   @Override
   public Object getDelegate() {
      return ((KMutableProperty0)this.getReflected()).getDelegate();
   }

   @Override
   public Object invoke() {
      // Calling the reference as a function reads the property, using the get() a subclass
      // supplies.
      return this.get();
   }

   public MutablePropertyRef0(Object receiver) {
      super(receiver);
   }

   public MutablePropertyRef0(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public KProperty0.Getter getGetter() {
      return ((KMutableProperty0)this.getReflected()).getGetter();
   }

   @Override
   public KMutableProperty0.Setter getSetter() {
      return ((KMutableProperty0)this.getReflected()).getSetter();
   }
}
