/*
 * Property reference with one parameter and no bound receiver; get reads the property by calling
 * its getter with the given receiver.
 */
package com.ixvonix.lib;

public class ReflectedPropertyReference extends PropertyReference1Base {

   public ReflectedPropertyReference(Class owner, String name, String signature, int flags) {
      super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
   }

   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }

}
