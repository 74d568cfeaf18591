package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The finished image of an encrypted picture package (content_crypt). This build reads pictures
 * from the plain content.zip only (BooleanConstants.CONTENT_ZIP_ENCRYPTED is off), so no image is
 * decoded here and the result holds no bitmap.
 */
public final class EncryptedBitmapDecoder {

    /**
     * Always a new Result whose bitmap is null, whatever task id or options are given.
     */
    public static @NotNull Result decode(@NotNull Context context, @NotNull String taskId, @Nullable BitmapFactory.Options options) {
        return new Result(null);
    }

    public static final class Result {
        /**
         * Null when nothing was decoded, which is every result built here; check before drawing.
         */
        public final @Nullable Bitmap bitmap;

        public Result(@Nullable Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
