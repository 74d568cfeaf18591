/*
 * Gives a text view the Roboto Black font while keeping any style set in the layout. The loaded
 * typeface is shared between instances through a static weak reference. While it is still
 * reachable, new views reuse it; once it has been collected, the next view loads the font file
 * again and refreshes the cache.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.FontUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RobotoBlackTextView extends AppCompatTextView {
    // Shared across instances so the font file is loaded only once while it stays referenced.
    @Nullable
    public static WeakReference<Typeface> cachedTypeface;

    public RobotoBlackTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        WeakReference<Typeface> weakReference = cachedTypeface;
        Typeface typeface2 = weakReference != null ? weakReference.get() : null;
        // Cache hit: the shared typeface is reused without loading the file.
        if (typeface2 != null) {
            // Passing the existing style keeps a bold or italic textStyle from the layout on top
            // of the shared font.
            if (getTypeface() != null) {
                setTypeface(typeface2, getTypeface().getStyle());
            } else {
                setTypeface(typeface2);
            }
        } else {
            if (getTypeface() != null) {
                setTypeface(FontUtils.FontLoader.getFont(context, "Roboto-Black.ttf"), getTypeface().getStyle());
            } else {
                setTypeface(FontUtils.FontLoader.getFont(context, "Roboto-Black.ttf"));
            }
            // This caches the typeface the view ends up with, which after the styled call is the
            // styled result rather than the raw loaded font.
            cachedTypeface = new WeakReference<>(getTypeface());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
