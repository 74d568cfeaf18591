/*
 * Hands a CharSequence to EditorInfo as initial surrounding sub-text starting at offset 0.
 */
package com.ixvonix.lib;

import android.view.inputmethod.EditorInfo;

public final class InputConnectionHelper {
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
