/*
 * Draws a timed crossfade between two painters in Compose. Each draw measures the time since the
 * first frame that was drawn and splits the current alpha between the from and to painters. Alpha
 * and color filter set from outside are kept in snapshot state and applied to each painter, which
 * is scaled by the content scale and centered. Each unfinished frame reads and increments a
 * snapshot frame counter, which keeps new frames coming until the fade ends. After that, the start
 * painter is dropped and only the end painter is drawn.
 */
package com.ixvonix.lib;

import android.os.SystemClock;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactorKt;

import coil.drawable.CrossfadeDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A [Painter] that crossfades between two other painters.
 *
 * @param start The [Painter] to be displayed at the start of the crossfade.
 * @param end The [Painter] to be displayed at the end of the crossfade.
 * @param reverse If true, the start painter fades out while the end painter fades in.
 */
@Stable
public final class CrossfadePainter extends Painter {
   @NotNull
   public final ContentScale contentScale;
   /**
    * Always false here, so h reports a combined size only when both painters' sizes differ from
    * Size.c; otherwise it returns Size.c.
    */
   public final boolean useSingleIntrinsic;
   /**
    * Set once the elapsed time reaches the duration; after that, every draw takes the short path
    * that uses only the end painter.
    */
   public boolean finished;
   public final boolean reverse;
   @Nullable
   public Painter fromPainter;
   @Nullable
   public final Painter toPainter;
   public final int durationMillis;
   @NotNull
   public final ParcelableSnapshotMutableState frameCount;
   /**
    * -1 means nothing has been drawn yet; the first draw stores its uptime here, so timing starts
    * at the first frame and not at construction.
    */
   public long startTimeMillis;
   @NotNull
   public final ParcelableSnapshotMutableState alpha;
   @NotNull
   public final ParcelableSnapshotMutableState colorFilter;

   public CrossfadePainter(@Nullable Painter start, @Nullable Painter end,
         @NotNull ContentScale contentScale, boolean reverse) {
      super();
      this.fromPainter = start;
      this.toPainter = end;
      this.contentScale = contentScale;
      this.durationMillis = CrossfadeDrawable.DEFAULT_DURATION;
      this.reverse = reverse;
      this.useSingleIntrinsic = false;
      this.frameCount = SnapshotStateKt.d(0);
      this.startTimeMillis = -1L;
      // Starts at full opacity; this value is the ceiling for both painters' alphas during the
      // fade.
      this.alpha = SnapshotStateKt.d(1.0F);
      this.colorFilter = SnapshotStateKt.d((ColorFilter)null);
   }

   public final float getAlpha() {
      return ((Number)this.alpha.getValue()).floatValue();
   }

   // Applies the alpha.
   @Override
   public final boolean b(float alpha) {
      this.alpha.setValue(alpha);
      return true;
   }

   // Applies the color filter.
   @Override
   public final boolean e(@Nullable ColorFilter colorFilter) {
      this.colorFilter.setValue(colorFilter);
      return true;
   }

   // Intrinsic size: the larger of both painters' sizes when both are specified.
   @Override
   public final long h() {
      long start;
      if (this.fromPainter != null) {
         start = this.fromPainter.h();
      } else {
         start = Size.b;
      }

      long end;
      if (this.toPainter != null) {
         end = this.toPainter.h();
      } else {
         end = Size.b;
      }

      long unspecified = Size.c;
      boolean useStart = start != unspecified;
      boolean useEnd = end != unspecified;
      // Each dimension takes its own maximum: sizes 100x40 and 60x80 give 100x80.
      if (useStart && useEnd) {
         return SizeKt.a(Math.max(Size.d(start), Size.d(end)), Math.max(Size.b(start), Size.b(end)));
      } else if (this.useSingleIntrinsic) {
         if (useStart) {
            return start;
         } else if (useEnd) {
            return end;
         } else {
            return Size.c;
         }
      } else {
         return Size.c;
      }
   }

   // Draws the current crossfade frame.
   @Override
   public final void i(@NotNull DrawScope scope) {
      if (this.finished) {
         this.drawPainter(scope, this.toPainter, this.getAlpha());
      } else {
         long uptime = SystemClock.uptimeMillis();
         if (this.startTimeMillis == -1L) {
            this.startTimeMillis = uptime;
         }

         // With alpha 1, at half the duration the end painter draws at 0.5, and the start painter
         // at 1, or at 0.5 when reverse is set.
         float normalized = (float)(uptime - this.startTimeMillis) / (float)this.durationMillis;
         // The clamped fraction sets the alphas, but the unclamped value decides finished, so a
         // late frame past the duration still ends the fade.
         float fraction = Ranges.coerceIn(normalized, 0.0F, 1.0F);
         float endAlpha = this.getAlpha() * fraction;
         float startAlpha = this.reverse ? this.getAlpha() - endAlpha : this.getAlpha();
         // Decided before drawing, so the last frame still draws both painters, with the end
         // painter at the full alpha.
         this.finished = normalized >= 1.0F;
         this.drawPainter(scope, this.fromPainter, startAlpha);
         this.drawPainter(scope, this.toPainter, endAlpha);
         if (this.finished) {
            this.fromPainter = null;
         } else {
            int frame = ((Number)this.frameCount.getValue()).intValue() + 1;
            this.frameCount.setValue(frame);
         }
      }
   }

   public final void drawPainter(DrawScope scope, Painter painter, float alpha) {
      // A null painter or an alpha of zero or less draws nothing, so with reverse set the start
      // painter is skipped on the final frame.
      if (painter != null && !(alpha <= 0.0F)) {
         long dstSize = scope.c();
         long srcSize = painter.h();
         long outputSize;
         // The content scale is used only when both sizes pass these checks; otherwise the painter
         // is given the whole draw size.
         if (srcSize != Size.c && !Size.e(srcSize) && dstSize != Size.c && !Size.e(dstSize)) {
            outputSize = ScaleFactorKt.b(srcSize, this.contentScale.a(srcSize, dstSize));
         } else {
            outputSize = dstSize;
         }

         // When the draw size fails the checks, the painter is drawn without any centering offset.
         if (dstSize == Size.c || Size.e(dstSize)) {
            painter.g(scope, outputSize, alpha, (ColorFilter)this.colorFilter.getValue());
            return;
         }

         // Center the painter within the draw area.
         float dx = (Size.d(dstSize) - Size.d(outputSize)) / 2.0F;
         float dy = (Size.b(dstSize) - Size.b(outputSize)) / 2.0F;
         // The offset is undone after drawing by passing its negated values. The second painter
         // drawn in the same frame therefore starts from the unshifted scope. For example, a
         // 200x100 area with a 100x100 output gives dx 50 and dy 0.
         scope.e0().a.c(dx, dy, dx, dy);
         painter.g(scope, outputSize, alpha, (ColorFilter)this.colorFilter.getValue());
         dx = -dx;
         dy = -dy;
         scope.e0().a.c(dx, dy, dx, dy);
      }
   }

}
