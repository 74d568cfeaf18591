package com.ixvonix.lib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for saving pictures and videos to shared storage.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Needed to write to shared storage before Android 10; from Android 10 on, saving through
     * MediaStore needs no permission, so the list is empty there.
     */
    public static final String[] STORAGE_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? new String[0]
            : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** True when every permission in the list is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty list passes, so from Android 10 on this is always true.
        for (String permission : permissions) {
            // The first permission that is not granted ends the check with false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
