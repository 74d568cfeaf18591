package com.ixvonix.lib;

import android.content.Context;

/**
 * The authority of the app's FileProvider, through which saved images and videos are shared.
 */
public final class FileProviderUtils {
    private FileProviderUtils() {
    }

    public static String getAuthority(Context context) {
        // Must match the authority declared for the FileProvider in the manifest.
        return context.getPackageName() + ".fileprovider";
    }
}
