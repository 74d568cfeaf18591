// Stand-in for a minified class of the Google Mobile Ads SDK (not served by any registry): the
// size of a banner, asked for by its width in dp. No banner loads here, so nothing reads it.
package com.ixvonix.lib;

import android.content.Context;

public final class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** The size of a banner widthDp wide. */
    public static AdSize ofWidth(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
