package com.ixvonix.lib;

import android.app.Activity;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Offers a picture written to the app's cache to the system share chooser, through the app's file
 * provider.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void shareFile(Activity activity, File file) {
        // Throws IllegalArgumentException when the file lies outside the paths the app's provider
        // declares.
        Uri uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file);
        // The type is generic, so the file may be in any image format.
        new ShareCompat.IntentBuilder(activity)
                .addStream(uri)
                .setType("image/*")
                .setChooserTitle("Share image...")
                .startChooser();
    }
}
