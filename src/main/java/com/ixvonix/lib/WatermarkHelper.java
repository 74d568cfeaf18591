package com.ixvonix.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Draws the app's watermark (the app name; src/main/res has no watermark image) into the
 * bottom-right corner of a saved or shared picture. Callers hand in a mutable bitmap and use it
 * afterwards, so the mark is drawn into that bitmap; an immutable one is copied first and the copy
 * is returned.
 */
public final class WatermarkHelper {

    private WatermarkHelper() {
    }

    /**
     * layoutStyle is the task type of the detail dialog: 0 square, 1 wallpaper (portrait),
     * 2 landscape. The text is sized from the picture's short side (the height for landscape).
     */
    public static Bitmap addWatermark(Activity activity, Bitmap bitmap, int layoutStyle) {
        // A missing or recycled bitmap comes back as it is and nothing is drawn.
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        // Canvas can draw only into a mutable bitmap, so an immutable one is copied as ARGB_8888
        // and the copy is marked.
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // copy returns null when it fails; the unmarked original goes back then.
        if (target == null) {
            return bitmap;
        }
        int width = target.getWidth();
        int height = target.getHeight();
        int base = layoutStyle == 2 ? height : width;
        String text = activity.getString(R.string.app_name);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Sizes scale with the short side: at 1080 px the text is 48.6 px and the margin is 32.4
        // px.
        paint.setTextSize(base * 0.045f);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.WHITE);
        // This comes after setColor because setColor also sets the alpha; 200 of 255 leaves the
        // mark slightly see-through.
        paint.setAlpha(200);
        paint.setShadowLayer(base * 0.006f, 0f, base * 0.002f, Color.argb(120, 0, 0, 0));

        float margin = base * 0.03f;
        Canvas canvas = new Canvas(target);
        // With right alignment x is the text's right edge; raising the baseline by descent keeps
        // descenders inside the margin.
        canvas.drawText(text, width - margin, height - margin - paint.descent(), paint);
        return target;
    }
}
