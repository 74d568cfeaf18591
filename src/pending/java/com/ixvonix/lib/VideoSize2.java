/*
 * Immutable value holding a video's width, height, unapplied rotation in degrees and pixel
 * width-to-height ratio. equals compares all four fields exactly, and hashCode mixes them with
 * multiplier 31. DEFAULT is 0 by 0 with no rotation and ratio 1. The four FIELD keys are made by
 * ArrayUtil.toRadixString from the indices 0 to 3, one per field.
 */
package com.ixvonix.lib;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public final class VideoSize2 implements Bundleable2 {
   @IntRange
   public final int width;
   @IntRange
   public final int height;
   @IntRange
   public final int unappliedRotationDegrees;
   @FloatRange
   public final float pixelWidthHeightRatio;
   public static final VideoSize2 DEFAULT;
   public static final String FIELD_WIDTH;
   public static final String FIELD_HEIGHT;
   public static final String FIELD_ROTATION_DEGREES;
   public static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO;

   public VideoSize2(@IntRange int width, @IntRange int height, @IntRange int unappliedRotationDegrees, @FloatRange float pixelWidthHeightRatio) {
      super();
      this.width = width;
      this.height = height;
      this.unappliedRotationDegrees = unappliedRotationDegrees;
      this.pixelWidthHeightRatio = pixelWidthHeightRatio;
   }

   @Override
   public final boolean equals(@Nullable Object obj) {
      if (this == obj) {
         return true;
      } else if (obj instanceof VideoSize2) {
         boolean equal;
         // The ratio is compared with plain float ==, with no tolerance.
         if (this.width == ((VideoSize2)obj).width && this.height == ((VideoSize2)obj).height && this.unappliedRotationDegrees == ((VideoSize2)obj).unappliedRotationDegrees && this.pixelWidthHeightRatio == ((VideoSize2)obj).pixelWidthHeightRatio) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // 217 is 7 × 31, so the seed acts as 7 before width is mixed in; width 1920 gives 2137
      // before height is added.
      int result = 217 + this.width;
      result = result * 31 + this.height;
      result = result * 31 + this.unappliedRotationDegrees;
      // The ratio adds its raw bit pattern.
      return result * 31 + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
   }

   static {
      DEFAULT = new VideoSize2(0, 0, 0, 1.0F);
      FIELD_WIDTH = ArrayUtil.toRadixString(0);
      FIELD_HEIGHT = ArrayUtil.toRadixString(1);
      FIELD_ROTATION_DEGREES = ArrayUtil.toRadixString(2);
      FIELD_PIXEL_WIDTH_HEIGHT_RATIO = ArrayUtil.toRadixString(3);
   }
}
