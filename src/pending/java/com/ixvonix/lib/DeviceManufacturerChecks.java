/*
 * Reports whether the device maker string, lowercased, is exactly lge or samsung.
 */
package com.ixvonix.lib;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo
public final class DeviceManufacturerChecks {

   public static boolean isLgeOrSamsung() {
      // The fixed English locale keeps the lowercase mapping the same whatever the user's locale
      // is.
      return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("lge") || Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("samsung");
   }
}
