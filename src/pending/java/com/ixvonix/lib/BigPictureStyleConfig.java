/*
 * Function object that fills a NotificationSpec.BigPictureStyle receiver with a title, summary
 * text, large icon and big picture captured at construction. Calling it again overwrites the same
 * four fields with the same values.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BigPictureStyleConfig extends Lambda implements Function1 {
    public final Bitmap bigPicture;
    public final Bitmap largeIcon;
    public final String summaryText;
    public final String title;

    /**
     * Argument order is title, summary text, large icon, big picture; the two strings and the two
     * bitmaps are easy to swap by mistake.
     */
    public BigPictureStyleConfig(String str, String str2, Bitmap bitmap, Bitmap bitmap2) {
        super(1);
        this.title = str;
        this.summaryText = str2;
        this.largeIcon = bitmap;
        this.bigPicture = bitmap2;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationSpec.BigPictureStyle style = (NotificationSpec.BigPictureStyle) obj;
        // A null receiver fails here before any field is touched.
        Intrinsics.checkNotNullParameter(style, "$this$asBigPicture");
        style.title = this.title;
        style.summaryText = this.summaryText;
        style.largeIcon = this.largeIcon;
        style.bigPicture = this.bigPicture;
        return Unit.INSTANCE;
    }
}
