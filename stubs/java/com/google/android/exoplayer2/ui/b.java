// Stand-in for ExoPlayer's time bar view (com.google.android.exoplayer2.ui.b, as bundled by an ad
// SDK; not served here): holds the scrubber scale and the bounds it redraws.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b extends View {
    /** Scrubber scale. */
    public float H;
    /** Bounds redrawn when the scale changes. */
    public final Rect b = new Rect();

    public b(Context context) {
        super(context);
    }
}
