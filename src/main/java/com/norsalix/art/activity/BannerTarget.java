/*
 * Turns a bitmap delivered by Glide into a 720x360 banner and shows it in the activity's ivBanner
 * view. onResourceReady crops a full-width band from the middle of the source, scales it onto a
 * new ARGB bitmap, and makes the two bottom corners transparent so the lower edge looks rounded.
 * onLoadCleared does nothing, so the view keeps the last banner it was given.
 */
package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvonix.lib.DensityUtils;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BannerTarget extends CustomTarget {
    public BannerTarget(ThemeDetailActivity themeDetailActivity) {
        activity = themeDetailActivity;
    }

    public final ThemeDetailActivity activity;

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;

        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The output is always 720x360, a 2:1 ratio, whatever the source size.
        final Bitmap combinedBitmap = Bitmap.createBitmap(720, 360, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(combinedBitmap, "createBitmap(720, 360, Bitmap.Config.ARGB_8888)");

        final Canvas canvas = new Canvas(combinedBitmap);

        int srcL = 0;
        // The source band spans the full width and is half the width tall, centred vertically,
        // which matches the 2:1 output so nothing is stretched. Example: an 800x1000 image gives
        // srcT = 500 - 200 = 300 and srcB = 300 + 400 = 700, an 800x400 band.
        int srcT = bitmap.getHeight() / 2 - bitmap.getWidth() / 4;
        int srcR = bitmap.getWidth();
        int srcB = srcT + bitmap.getWidth() / 2;
        int dstL = 0;
        int dstT = 0;
        int dstR = combinedBitmap.getWidth();
        int dstB = combinedBitmap.getHeight();
        canvas.drawBitmap(
                bitmap,
                new Rect(srcL, srcT, srcR, srcB),
                new Rect(dstL, dstT, dstR, dstB),
                new Paint());

        // The corner radius is 10dp converted to pixels, so the rounding grows with screen density
        // while the bitmap stays 720x360.
        float radius = DensityUtils.dpToPx(10.0F);

        {
            // clear the bottom corners outside a rounded edge
            RectF rect = new RectF();
            rect.left = 0;
            // The rectangle ends at the bottom edge, so its bottom corners are rounded, and CLEAR
            // turns the area of the bottom strip outside them transparent.
            rect.top = combinedBitmap.getHeight() - 2 * radius;
            rect.right = combinedBitmap.getWidth();
            rect.bottom = combinedBitmap.getHeight();

            Paint paint = new Paint();
            // CLEAR writes fully transparent pixels, which the ARGB_8888 config can hold.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            Path corners = new Path();
            // This strip is the bottom radius-high band of the banner; removing the rounded
            // rectangle from it leaves only the two small areas outside the curved corners.
            corners.addRect(0, combinedBitmap.getHeight() - radius, combinedBitmap.getWidth(),
                    combinedBitmap.getHeight(), Path.Direction.CW);
            Path rounded = new Path();
            rounded.addRoundRect(rect, radius, radius, Path.Direction.CW);
            corners.op(rounded, Path.Op.DIFFERENCE);
            canvas.drawPath(corners, paint);
        }


        // The view must already be bound by the activity, otherwise Kotlin's
        // uninitialized-property exception is thrown and no banner is set.
        AppCompatImageView appCompatImageView = this.activity.ivBanner;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBanner");
            throw null;
        }
        appCompatImageView.setImageBitmap(combinedBitmap);
    }
}
