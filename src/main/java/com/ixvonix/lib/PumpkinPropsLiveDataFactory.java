/*
 * Lazy initializer for the pumpkin count: each invoke builds a new MutableLiveData holding the
 * count stored in preferences, boxed as a Long.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PumpkinPropsLiveDataFactory extends Lambda implements Function0 {
   public static final PumpkinPropsLiveDataFactory INSTANCE = new PumpkinPropsLiveDataFactory();

   public PumpkinPropsLiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new MutableLiveData<>(Long.valueOf(PreferenceUtils.getLong("prefPumpkinPropsCount")));
   }
}
