/*
 * Renders text in the Roboto Medium font, loaded through FontUtils.FontLoader from
 * Roboto-Medium.ttf. The loaded Typeface goes into a static weak reference shared by all
 * instances. Later views reuse it while some view still holds it, and reload it once it has been
 * collected. Touch events are passed to DetectTouchUtils.viewOnTouch before normal dispatch.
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

public class RobotoMediumTextView extends AppCompatTextView {

    /**
     * Shared by every instance. It is null until the first view is built, and its referent is
     * cleared once no strong reference to the typeface remains.
     */
    @Nullable
    public static WeakReference<Typeface> cachedTypeface;

    public RobotoMediumTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0, so the font setup in the three-argument constructor runs for
        // views inflated from XML too.
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RobotoMediumTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        @Nullable
        Reference<Typeface> reference = cachedTypeface;
        Typeface nullable;
        if (reference != null) {
            nullable = reference.get();
        } else {
            nullable = null;
        }
        // A cache hit skips the asset load. A null reference and a cleared referent both fall
        // through to a fresh load.
        if (nullable != null) {
            setTypeface(nullable);
        } else {
            // On a cache miss the font is loaded, and then whatever getTypeface reports as applied
            // becomes the new shared reference.
            setTypeface(FontUtils.FontLoader.getFont(context, "Roboto-Medium.ttf"));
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
