/*
 * Measures text width with its own TextPaint and caches the result until it is marked dirty. A
 * font change through setFont, a font that finishes loading later, or a failed font request marks
 * the cache dirty and asks the listener to redraw, so the next measureTextWidth call measures
 * again. The listener is held only through a WeakReference and is checked for null before each
 * use, so a collected listener simply stops getting calls.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;

@RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public final class TextWidthMeasurer {
    // This flag is public so a caller can force a new measurement. That is needed when the text
    // changes, because the cache is not keyed by text.
    public boolean dirty;
    public final TextPaint paint;
    public final FontCallback fontCallback;
    @Nullable
    public TextAppearance font;
    public float width;
    @Nullable
    public WeakReference<Listener> callbackRef;

    public TextWidthMeasurer(@Nullable Listener callback) {
        dirty = true;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new TextPaint(1);
        // An empty reference is installed first so the field is not null while the font callback
        // is created; the real listener replaces it at the end.
        callbackRef = new WeakReference<>(null);
        fontCallback = new FontCallback() {
            @Override
            public final void onRequestFailed(int reason) {
                dirty = true;
                Listener textDrawableDelegate = TextWidthMeasurer.this.callbackRef.get();
                if (textDrawableDelegate != null) {
                    textDrawableDelegate.invalidateText();
                }

            }

            @Override
            public final void onTypefaceRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
                // A synchronous result needs no action here, because setFont itself marks the
                // cache dirty and invalidates right after applying the font.
                if (!fontResolvedSynchronously) {
                    dirty = true;
                    Listener textDrawableDelegate = TextWidthMeasurer.this.callbackRef.get();
                    if (textDrawableDelegate != null) {
                        textDrawableDelegate.invalidateText();
                    }

                }
            }
        };
        callbackRef = new WeakReference<>(callback);
    }

    public final float measureTextWidth(String text) {
        // The cached width is returned whatever text is passed. Measuring "ab" and then "abcd"
        // without setting dirty in between returns the width of "ab" both times.
        if (!dirty) {
            return width;
        } else {
            float measured = 0.0F;
            // null text measures as 0.0, and that zero is cached like any other width.
            if (text != null) {
                measured = paint.measureText(text, 0, text.length());
            }

            width = measured;
            dirty = false;
            return measured;
        }
    }

    public final void setFont(@Nullable TextAppearance font, Context context) {
        // Identity check: passing the same TextAppearance object again does nothing, even if its
        // contents changed.
        if (this.font != font) {
            this.font = font;
            if (font != null) {
                font.applyFont(context, paint, fontCallback);
                Listener textDrawableDelegate = callbackRef.get();
                if (textDrawableDelegate != null) {
                    // drawableState is set between applyFont and updatePaint, so updatePaint runs
                    // with the listener's current state already on the paint.
                    paint.drawableState = textDrawableDelegate.getState();
                }

                font.updatePaint(context, paint, fontCallback);
                dirty = true;
            }

            // This also runs for a null font. The paint keeps its previous typeface and the cache
            // is not marked dirty, but the listener is still redrawn and handed its current state.
            Listener textDrawableDelegate = callbackRef.get();
            if (textDrawableDelegate != null) {
                textDrawableDelegate.invalidateText();
                textDrawableDelegate.onStateChange(textDrawableDelegate.getState());
            }

        }
    }

    public interface Listener {
        @NonNull
        int[] getState();

        boolean onStateChange(int[] state);

        void invalidateText();
    }
}
