/*
 * Paint subclass whose constructors can take a Porter-Duff mode, which becomes the paint's
 * transfer mode. Text locale changes are ignored.
 */
package com.ixvonix.lib;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    @Override
    public final void setTextLocales(@NonNull LocaleList locales) {
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        // Each constructor call wraps the mode in a new PorterDuffXfermode for this paint.
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(PorterDuff.Mode mode, int flags) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
