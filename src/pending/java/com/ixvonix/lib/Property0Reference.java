/*
 * Base class for references to zero-argument Kotlin properties. Subclasses supply get(), and the
 * delegate and getter come from the reflected KProperty0.
 */
package com.ixvonix.lib;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.Reflection;

public abstract class Property0Reference extends PropertyReference implements KProperty0 {
   public Property0Reference() {
   }

   public Property0Reference(Object receiver) {
      super(receiver);
   }

   public Property0Reference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   public KCallable computeReflected() {
      // getClass on the factory throws if it is null; the reference itself is returned as its
      // reflected form.
      Reflection.factory.getClass();
      return this;
   }

   @Override
   public Object getDelegate() {
      return ((KProperty0)this.getReflected()).getDelegate();
   }

   @Override
   public KProperty0.Getter getGetter() {
      return ((KProperty0)this.getReflected()).getGetter();
   }

   @Override
   public Object invoke() {
      // Calling the reference as a function reads the property.
      return this.get();
   }
}
