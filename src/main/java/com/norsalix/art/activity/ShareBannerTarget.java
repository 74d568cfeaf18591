/*
 * Glide target that composes a 600x800 share poster. The loaded bitmap is stretched over the whole
 * canvas, and the given view, laid out off-screen at 528x80, is drawn near the bottom. The
 * finished bitmap goes to onBitmapReady. An exception during composition, or a failed load, calls
 * onFailed instead.
 */
package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvonix.lib.BitmapTransforms;
import com.ixvonix.lib.ErrorReporter;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareBannerTarget extends CustomTarget {
    public final View view;
    public final Function0<Unit> onFailed;
    public final Function1<Bitmap, Unit> onBitmapReady;
    public ShareBannerTarget(View view, Function1<Bitmap, Unit> onBitmapReady, Function0<Unit> onFailed){
        super();
        this.view = view;
        this.onBitmapReady = onBitmapReady;
        this.onFailed = onFailed;
    }

    @Override
    public void onResourceReady(Object resource, @Nullable Transition transition) {
        Bitmap bm = (Bitmap) resource;

        try{

            final int posterWidth = 600;
            final int posterHeight = 800;
            final int viewWidth = 528;
            final int viewHeight = 80;
            // EXACTLY specs force the view to 528x80 whatever its layout params say. layout places
            // it at the origin so it renders into a bitmap at that size.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, viewWidth, viewHeight);

            Bitmap result = Bitmap.createBitmap(posterWidth, posterHeight, Bitmap.Config.ARGB_8888);

            // Setup Canvas
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // 背景
            canvas.drawBitmap(bm, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);

            // viewToBitmap may return null; the poster is then delivered with only the background.
            Bitmap viewBit = BitmapTransforms.viewToBitmap(view);
            if (viewBit != null) {
                // Rescaling to 528x80 keeps the drawn size fixed even if the rendered view bitmap
                // comes out at another size.
                Bitmap finalViewBit = Bitmap.createScaledBitmap(viewBit, viewWidth, viewHeight, true);

                // 控件
                final int encourageTop = result.getHeight() - 124;
                // With a result height of 800, the top is 800 - 124 = 676. The rect spans x 36 to
                // 564, which is 528 wide with 36 on each side of 600, and y 676 to 756, leaving 44
                // pixels below.
                Rect dest = new Rect(36, encourageTop, 564, encourageTop + 80);
                canvas.drawBitmap(finalViewBit, null, dest, paint);
            }

            // The callback is inside the try, so an exception it throws is also caught and leads
            // to onFailed after the bitmap was already delivered.
            onBitmapReady.invoke(result);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
            onFailed.invoke();
        }

    }

    /**
     * Nothing to release here, because the composed bitmap was handed off and this target keeps no
     * resource.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder){

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        onFailed.invoke();
    }
}
