package com.ixvonix.lib;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window setup shared by the app's dialogs.
 */
public final class WindowUtils {

    /**
     * Sets the window background to the given colour and requests the given feature. Dialogs pass
     * 0 (transparent) and 1 (Window.FEATURE_NO_TITLE) before their content is set.
     */
    public static void setupDialogWindow(int backgroundColor, Window window, int feature) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        // requestFeature throws once content is set, so dialogs call this before setContentView.
        window.requestFeature(feature);
    }
}
