package com.ixvonix.lib;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

/**
 * Receives the outcome of loading a typeface.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class FontLoadCallback {

    public abstract void onTypefaceRetrieved(Typeface typeface, boolean synthetic);

    /**
     * reason is an int code; no values are defined here.
     */
    public abstract void onRequestFailed(int reason);
}
