/*
 * Static helpers for image requests: one decides from a request's fields whether it counts as
 * simple, the other picks a drawable from an explicit value, a resource id or a fallback.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageRequestUtils {
    @NotNull
    public static final ImageOptions DEFAULT_OPTIONS = new ImageOptions(0);

    public static final boolean isSimpleRequest(@NotNull ImageRequest imageRequest) {
        // Ordinal 0 returns false, 1 returns true, 2 checks the size source and the target, and
        // any other value throws InvalidStateException.
        int n = BundleFactory.ordinal(imageRequest.i);
        boolean bl = true;
        if (n != 0) {
            if (n == 1) {
                return bl;
            }
            if (n != 2) {
                throw new InvalidStateException();
            }
            // Case 2 is true when L.b is null and B is a ScreenSizeProvider, or when the target
            // wraps an ImageView that is the same view the ViewSizeProvider measures.
            if (imageRequest.L.b == null && imageRequest.B instanceof ScreenSizeProvider) {
                return bl;
            }
            DrawableCallback target = imageRequest.c;
            if (target instanceof ViewWrapper && imageRequest.B instanceof ViewSizeProvider
                    && ((ViewWrapper) target).getView() instanceof ImageView
                    && ((ViewWrapper) imageRequest.c).getView() == ((ViewSizeProvider) imageRequest.B).getView()) {
                return bl;
            }
        }
        return false;
    }

    @Nullable
    public static final Drawable resolveDrawable(@NotNull ImageRequest imageRequest, @Nullable Drawable drawable, @DrawableRes @Nullable Integer n, @Nullable Drawable drawable2) {
        // Priority: a non-null drawable, then the resource id (0 yields null), then drawable2 only
        // when no id is given.
        if (drawable == null) {
            if (n != null) {
                if (n.intValue() == 0) {
                    drawable = null;
                } else {
                    Context context = imageRequest.context;
                    drawable = CommonUtils.getDrawable(n, context);
                }
            } else {
                drawable = drawable2;
            }
        }
        return drawable;
    }
}
