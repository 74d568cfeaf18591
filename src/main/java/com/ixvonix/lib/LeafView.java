/*
 * Draws a bitmap revealed through parallel strips, like blinds opened by a percentage. onDraw
 * builds a mask bitmap the size of the view and fills ratio percent of each of leafCount strips in
 * it. It then draws the image scaled to the view width inside a saved layer and combines the mask
 * with it using the chosen PorterDuff mode. The bitmap, leaf count, mode and orientation must be
 * set before drawing, and only setRatio triggers a redraw.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"DrawAllocation"})
public final class LeafView extends View {
   // Nothing is drawn while this is null.
   @Nullable
   public Bitmap imageBitmap;
   // Number of strips; with zero the loop draws no strips.
   public int leafCount;
   @NotNull
   public PorterDuff.Mode mode;
   // Percentage of each strip that is filled, so 0 draws an empty mask and 100 fills the strips.
   public int ratio;
   // 0 lays the strips across the width; any other value stacks them down the height.
   public int orientation;

   public LeafView(@NotNull Context context) {
      super(context);
   }

   /** Inflated from layouts (the daily today card's blinds_view). */
   public LeafView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   public void setImageBitmap(@Nullable Bitmap imageBitmap) {
      this.imageBitmap = imageBitmap;
   }

   public void setLeafCount(int leafCount) {
      this.leafCount = leafCount;
   }

   public void setMode(@NotNull PorterDuff.Mode mode) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.mode = mode;
   }

   public void setOrientation(int orientation) {
      this.orientation = orientation;
   }

   @Override
   public void onDraw(@NotNull Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      if (this.imageBitmap != null) {
         int w = this.getMeasuredWidth();
         int h = this.getMeasuredHeight();
         canvas.drawColor(0);
         Bitmap bitmap = this.imageBitmap;
         Intrinsics.checkNotNull(bitmap);
         // The mask matches the view size and the image's config, and it is allocated on every
         // draw, which is the allocation the lint suppression covers.
         Bitmap maskBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());
         Intrinsics.checkNotNullExpressionValue(maskBitmap, "createBitmap(width, height, targetBitmap!!.config)");
         Canvas targetCanvas = new Canvas(maskBitmap);
         int count = this.leafCount;
         Paint paint = new Paint();

         // Each leaf is a strip counted from the far edge; ratio is the filled part of the strip in percent.
         for (int k = 0; k < count; ++k) {
            // Example: width 300, four leaves and ratio 40 give leafSize 75, so for k = 0 the
            // rectangle spans 270 to 300.
            if (this.orientation == 0) {
               int leafSize = (int)Math.ceil(w * 1.0F / this.leafCount);
               int x = w - leafSize * k;
               targetCanvas.drawRect((float)(x - leafSize * this.ratio / 100), 0.0F, (float)x, (float)h, paint);
            } else {
               int leafSize = (int)Math.ceil(h * 1.0F / this.leafCount);
               int x = h - leafSize * k;
               targetCanvas.drawRect(0.0F, (float)(x - leafSize * this.ratio / 100), (float)w, (float)x, paint);
            }
         }

         // The offscreen layer makes the xfermode blend the mask against the image alone, not
         // against what lies behind the view; 31 is Canvas.ALL_SAVE_FLAG.
         canvas.saveLayer(0.0F, 0.0F, (float)w, (float)h, (Paint)null, 31);
         bitmap = this.imageBitmap;
         Intrinsics.checkNotNull(bitmap);
         int bitmapWidth = bitmap.getWidth();
         bitmap = this.imageBitmap;
         Intrinsics.checkNotNull(bitmap);
         Rect sourceRect = new Rect(0, 0, bitmapWidth, bitmap.getHeight());
         bitmap = this.imageBitmap;
         Intrinsics.checkNotNull(bitmap);
         // The height keeps the image's aspect ratio at full view width, e.g. a 600x400 bitmap in
         // a 300-wide view gets height 400*300/600 = 200, drawn from the top.
         int heightTimesWidth = bitmap.getHeight() * w;
         bitmap = this.imageBitmap;
         Intrinsics.checkNotNull(bitmap);
         int targetHeight = heightTimesWidth / bitmap.getWidth();
         Rect targetRect = new Rect(0, 0, w, targetHeight);
         Bitmap source = this.imageBitmap;
         Intrinsics.checkNotNull(source);
         canvas.drawBitmap(source, sourceRect, targetRect, (Paint)null);
         PorterDuff.Mode currentMode = this.mode;
         // Blends the mask onto the image within the saved layer.
         paint.setXfermode(new PorterDuffXfermode(currentMode));
         // The mask is drawn at the origin, covering the whole layer.
         canvas.drawBitmap(maskBitmap, 0.0F, 0.0F, paint);
         canvas.restore();
      }
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      // Every touch event is reported to DetectTouchUtils before normal dispatch, and the result
      // of super is returned unchanged.
      DetectTouchUtils.viewOnTouch("bolts", this, event);
      return super.dispatchTouchEvent(event);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (1 == 0) {
         this.setMeasuredDimension(0, 0);
      } else {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
   }

   // Unlike the other setters, this one invalidates, so changing the ratio redraws the blinds at
   // once.
   public final void setRatio(int ratio) {
      this.ratio = ratio;
      this.invalidate();
   }
}
