/*
 * Provides helpers for on-device model work, wrapped in CrashShieldHelper. Once the class is
 * marked as crashed, each method returns null, and any throwable inside is reported and turned
 * into a null result.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;

import java.io.File;
import java.nio.charset.Charset;

public final class FbMlUtils {

    @Nullable
    public static File getModelDir() {
        if (CrashShieldHelper.isMarkedCrashed(FbMlUtils.class)) {
            return null;
        }
        try {
            File file = new File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml/");
            // An existing directory is reused, and a missing one is created with its parents. If
            // creation fails, null is returned.
            return (file.exists() || file.mkdirs()) ? file : null;
        } catch (Throwable e) {
            CrashShieldHelper.reportCrash(FbMlUtils.class, e);
            return null;
        }
    }

    public static int[] encodeToInts(String str) {
        if (CrashShieldHelper.isMarkedCrashed(FbMlUtils.class)) {
            return null;
        }
        try {
            int[] result = new int[128];
            String normalized;
            if (!CrashShieldHelper.isMarkedCrashed(FbMlUtils.class)) {
                try {
                    // Trims the text and collapses each run of whitespace into one space. For
                    // example, "  hi  there " becomes "hi there".
                    normalized = TextUtils.join(" ", str.trim().split("\\s+"));
                } catch (Throwable th) {
                    CrashShieldHelper.reportCrash(FbMlUtils.class, th);
                    normalized = null;
                }
            } else {
                normalized = null;
            }
            byte[] bytes = normalized.getBytes(Charset.forName("UTF-8"));
            // Always produces exactly 128 values: UTF-8 bytes masked to 0–255, with zeros after
            // the text ends. "hi there" fills indices 0–7 and leaves 8–127 at 0. Longer text is
            // cut at 128 bytes, even in the middle of a multi-byte character.
            for (int i = 0; i < 128; i++) {
                if (i < bytes.length) {
                    result[i] = bytes[i] & 255;
                } else {
                    result[i] = 0;
                }
            }
            return result;
        } catch (Throwable th) {
            CrashShieldHelper.reportCrash(FbMlUtils.class, th);
            return null;
        }
    }
}
