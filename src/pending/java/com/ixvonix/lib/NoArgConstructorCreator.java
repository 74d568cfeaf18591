/*
 * Object factory that calls a stored constructor with no arguments and turns each reflective
 * failure into a RuntimeException naming that constructor.
 */
package com.ixvonix.lib;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class NoArgConstructorCreator implements Factory<Object> {
       public final Constructor constructor;

       public NoArgConstructorCreator(Constructor constructor) {
           this.constructor = constructor;
       }

       @Override
       public final Object construct() {
           try {
               return constructor.newInstance();
           } catch (InstantiationException e) {
               // The constructor's class could not be instantiated, and the InstantiationException
               // itself is kept as the cause.
               throw new RuntimeException(
                       StringUtils.newBuilder("Failed to invoke constructor '")
                               .append(ReflectionHelper.describe(constructor))
                               .append("' with no args")
                               .toString(),
                       e);
           } catch (
                   InvocationTargetException e) {
               // The constructor body threw, and unwrapping with getCause makes that thrown
               // exception the cause rather than the reflection wrapper.
               throw new RuntimeException(
                       StringUtils.newBuilder("Failed to invoke constructor '")
                               .append(ReflectionHelper.describe(constructor))
                               .append("' with no args")
                               .toString(),
                       e.getCause());
           } catch (
                   IllegalAccessException e) {
               ReflectionHelper.Accessor accessor = ReflectionHelper.accessor;
               // An access failure is not expected here, so it gets a fixed message instead of the
               // constructor's description.
               throw new RuntimeException(
                       "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                       e);
           }
       }
   }
