/*
 * Reports whether a Glide drawable load succeeded by calling the given callback with true or
 * false.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLoadListener3 implements RequestListener<Drawable> {
    public final Function1<Boolean, Unit> callback;

    public ImageLoadListener3(Function1<Boolean, Unit> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target<Drawable> target, boolean z) {
        // Glide may pass a null exception, so root causes are logged only when one is present.
        if (glideException != null) {
            glideException.logRootCauses("SetImageByUrlUtils");
        }
        this.callback.invoke(Boolean.FALSE);
        // Returning false lets Glide go on with its normal failure handling, such as showing an
        // error drawable on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> target, DataSource dataSource, boolean z) {
        this.callback.invoke(Boolean.TRUE);
        // Returning false lets Glide still deliver the drawable to the target as usual.
        return false;
    }
}
