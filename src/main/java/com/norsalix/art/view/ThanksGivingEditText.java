/*
 * Implements an edit text that paints itself through an offscreen bitmap and switches font as it
 * fills. onSizeChanged allocates a full-size ARGB_8888 bitmap with a NoClipCanvas over it on each
 * size change. onDraw clears that bitmap, has the normal EditText drawing render into it, and then
 * copies it onto the real canvas at the origin. onTextChanged picks sans serif at 16 dp while
 * empty and a bold asset font at 24 dp once any text is present.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ThanksGivingEditText extends AppCompatEditText {

    // Canvas that ignores clipping, so the text is drawn into the bitmap without being cut off
    public static final class NoClipCanvas extends Canvas {
        public NoClipCanvas(@NotNull Bitmap bitmap) {
            super(bitmap);
        }

        /**
         * This reports a non-empty clip without narrowing it, so clipRect(float...) requests made
         * while drawing into this canvas do not trim the output. Other clipRect overloads keep
         * Canvas behaviour.
         */
        @Override
        public final boolean clipRect(float left, float top, float right, float bottom) {
            return true;
        }
    }

    @Nullable
    public Bitmap maskBitmap;
    @Nullable
    public ThanksGivingEditText.NoClipCanvas maskCanvas;

    /**
     * Both fonts are resolved once in the constructor. The bold one comes from the app's assets
     * folder.
     */
    public final Typeface boldTypeface;
    public final Typeface sansTypeface;

    public ThanksGivingEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        sansTypeface = Typeface.SANS_SERIF;

        Intrinsics.checkNotNullParameter(context, "context");

        boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/PreludeFLF-Bold.ttf");
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        ThanksGivingEditText.NoClipCanvas noClipCanvas = this.maskCanvas;
        if (noClipCanvas != null) {
            // Clearing with color 0 and PorterDuff.Mode.CLEAR makes every pixel transparent.
            // Without it, the previous frame's glyphs would remain under the new ones.
            noClipCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        ThanksGivingEditText.NoClipCanvas noClipCanvas2 = this.maskCanvas;
        if (noClipCanvas2 != null) {
            // The superclass draws into the offscreen bitmap instead of the real canvas.
            super.onDraw(noClipCanvas2);
        }
        Bitmap maskBitmap = this.maskBitmap;
        // This requires onSizeChanged to have created the bitmap first. If drawing happens before
        // any size is assigned, this check fails.
        Intrinsics.checkNotNull(maskBitmap);
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a real change reallocates, for example 300x120 to 300x160. An identical size keeps
        // the existing bitmap and canvas.
        if (!(w == oldw && h == oldh)) {
            this.maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Bitmap maskBitmap = this.maskBitmap;
            Intrinsics.checkNotNull(maskBitmap);
            this.maskCanvas = new ThanksGivingEditText.NoClipCanvas(maskBitmap);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Empty text uses sans serif at 16 dp; any text uses the bold font at 24 dp.
        if (TextUtils.isEmpty(text)) {
            setTypeface(sansTypeface);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            return;
        }
        // This runs on every edit. The first typed character grows the text from 16 dp to 24 dp,
        // and deleting the last one drops it back.
        setTypeface(boldTypeface);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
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
