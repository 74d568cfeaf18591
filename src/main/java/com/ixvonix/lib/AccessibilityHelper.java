/*
 * Marks a given view as an accessibility heading for screen readers.
 */
package com.ixvonix.lib;

import android.view.View;

public final class AccessibilityHelper {
    public static void setHeading(View view) {
        view.setAccessibilityHeading(true);
    }
}
