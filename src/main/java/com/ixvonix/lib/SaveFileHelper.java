package com.ixvonix.lib;

import android.content.Context;

import java.io.File;

/**
 * Location of the save files written before a cloud upload.
 */
public final class SaveFileHelper {

    private SaveFileHelper() {
    }

    /** The file with this name in the app's files folder. */
    public static File getSaveFile(Context context, String name) {
        // Only builds the path. The file is neither created nor checked, so it may not exist yet.
        return new File(context.getFilesDir(), name);
    }
}
