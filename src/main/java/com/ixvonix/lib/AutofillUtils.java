/*
 * Passes the given integer straight to the view's setImportantForAutofill, with no API-level
 * check.
 */
package com.ixvonix.lib;

import android.view.View;

public final class AutofillUtils {
    public static void setImportantForAutofillCompat(int i, View view) {
        view.setImportantForAutofill(i);
    }
}
