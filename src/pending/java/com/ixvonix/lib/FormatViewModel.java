/*
 * Builds a label from numberStr and value, with the suffix appended only when it is non-empty.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class FormatViewModel extends ViewModel {
    @NotNull
    public static String formatWithSuffix(float value, @NotNull String numberStr, @NotNull String suffix) {
        boolean z = false;
        // An empty suffix selects the two-argument pattern, so nothing trails the value.
        if (suffix.length() > 0) {
            z = true;
        }
        if (z) {
            return Formats.formatArgs(new Object[]{numberStr, Float.valueOf(value), suffix}, 3, "%s%s%s", "format(...)");
        }
        return Formats.formatArgs(new Object[]{numberStr, Float.valueOf(value)}, 2, "%s%s", "format(...)");
    }
}
