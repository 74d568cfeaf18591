/*
 * Replaces a text view's font with Roboto Regular, loaded through FontUtils.FontLoader, while
 * keeping the style number the inflated typeface already had. One static weak reference to the
 * typeface is shared across instances. The font is therefore loaded once and reused until the
 * garbage collector clears it. Touch events go to DetectTouchUtils.viewOnTouch before normal
 * dispatch.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.FontUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RobotoTextView extends AppCompatTextView {

    /**
     * This slot is separate from RobotoMediumTextView's cache, so each font keeps its own shared
     * reference.
     */
    @Nullable
    public static WeakReference<Typeface> cachedTypeface;

    public RobotoTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        @Nullable
        Reference<Typeface> reference = cachedTypeface;
        Typeface nullable;
        if (reference != null) {
            nullable = reference.get();
        } else {
            nullable = null;
        }
        // When the view already has a typeface, its getStyle value is passed to
        // setTypeface(Typeface,int), which applies that style on top of the Roboto face. With no
        // typeface, the face is set as is.
        if (nullable != null) {
            if (getTypeface() != null) {
                setTypeface(nullable, getTypeface().getStyle());
            } else {
                setTypeface(nullable);
            }
        } else {
            if (getTypeface() != null) {
                setTypeface(FontUtils.FontLoader.getFont(context, "Roboto-Regular.ttf"), getTypeface().getStyle());
            } else {
                setTypeface(FontUtils.FontLoader.getFont(context, "Roboto-Regular.ttf"));
            }
            // This caches what getTypeface returns after the call. When a style was passed, that
            // can be a styled variant of the loaded font rather than the file's plain face.
            cachedTypeface = new WeakReference<>(getTypeface());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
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
