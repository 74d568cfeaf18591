/*
 * Final exception that forwards a reason and a translations string unchanged to
 * LocalizedExceptionBase.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public final class LocalizedException extends LocalizedExceptionBase {
    public LocalizedException(@NonNull String reason, @NonNull String translations) {
        super(reason, translations);
    }
}
