/*
 * Builds two device-identifying strings from a Context: a user-agent line and a digested
 * signature. Both use the package's versionCode, falling back to -1 when the package lookup fails,
 * together with the id from DeviceIdHelper.getDeviceId. The user agent also adds the country,
 * language, SDK level and screen density.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public final class AppInfoUtils {
    public static String userAgent(Context context, String clientTag) {
        int versionCode;
        // The locale's country is the fallback. A non-empty SIM country ISO replaces it, and any
        // exception from the telephony lookup keeps the fallback.
        String country = Locale.getDefault().getCountry();
        if (context != null) {
            try {
                String simCountryIso = ((TelephonyManager) context.getSystemService("phone")).getSimCountryIso();
                if (simCountryIso != null) {
                    try {
                        if (!simCountryIso.isEmpty()) {
                            country = simCountryIso;
                        }
                    } catch (Exception e) {
                        country = simCountryIso;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        String resolvedCountry = country;
        String deviceId = DeviceIdHelper.getDeviceId(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;
        String packageName = context.getPackageName();
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }
        // Example result: com.example.app/12 (someId/tag) Country/us Language/en System/android
        // Version/33 Screen/440.
        return String.format(Locale.getDefault(), "%s/%s (%s/%s) Country/%s Language/%s System/android Version/%s Screen/%s", new Object[]{packageName, String.valueOf(versionCode), deviceId, clientTag, resolvedCountry, Locale.getDefault().getLanguage(), Integer.valueOf(Build.VERSION.SDK_INT), String.valueOf(densityDpi)});
    }

    public static String appSignature(Context context, String appKey) {
        int versionCode;
        String deviceId = DeviceIdHelper.getDeviceId(context);
        StringBuilder builder = StringBuilderHelper.builderOf("app_key", appKey, "app_version");
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }
        // The seeded builder gets versionCode, "duid" and the device id appended, and the whole
        // string goes to AppLogger2.digest. When the version lookup failed, -1 is used, so a
        // signature is still produced.
        return AppLogger2.digest(builder.append(versionCode).append("duid").append(deviceId).toString());
    }
}
