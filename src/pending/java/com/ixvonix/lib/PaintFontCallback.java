/*
 * Font callback wrapper that, on success, first passes the paint and typeface to its owner's g and
 * then notifies the wrapped callback. On failure it forwards the reason unchanged.
 */
package com.ixvonix.lib;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class PaintFontCallback extends FontLoadCallback {

    public final FontLoadCallback fontCallback;

    public final TextPaint textPaint;

    public final il4 fontCallbackOwner;

    public PaintFontCallback(il4 owner, TextPaint textPaint, FontLoadCallback fontCallback) {
        this.fontCallbackOwner = owner;
        this.textPaint = textPaint;
        this.fontCallback = fontCallback;
    }

    @Override
    public final void onFontLoadFailed(int reason) {
        this.fontCallback.onFontLoadFailed(reason);
    }

    @Override
    public final void onFontLoaded(@NonNull Typeface typeface, boolean isSynchronous) {
        // The wrapped callback is notified only after g has returned.
        this.fontCallbackOwner.g(this.textPaint, typeface);
        FontLoadCallback callback = this.fontCallback;
        callback.onFontLoaded(typeface, isSynchronous);
    }
}
