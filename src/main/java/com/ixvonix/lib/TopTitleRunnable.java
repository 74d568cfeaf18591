package com.ixvonix.lib;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Posted to the promotion's title once it is laid out: paints the title with the promotion's
 * top-to-bottom colour gradient, as tall as the title.
 */
public final class TopTitleRunnable implements Runnable {
    public final DialogStylePromotionActivity activity;
    public final int kind;

    public TopTitleRunnable(DialogStylePromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Nothing is painted while the activity has no title view.
        TextView titleView = activity.topTitleView;
        if (titleView == null) {
            return;
        }
        // The gradient spans y 0 to the view's current height, e.g. 0..120 px. CLAMP keeps the end
        // colour beyond that. A height of 0 before layout would give no visible gradient.
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f, titleView.getHeight(),
                new int[]{ContextCompat.getColor(activity, R.color.promotion_title_text_color_start),
                        ContextCompat.getColor(activity, R.color.promotion_title_text_color_end)},
                null, Shader.TileMode.CLAMP);
        // The shader on the text paint colours the glyphs. invalidate() redraws them with it.
        titleView.getPaint().setShader(gradient);
        titleView.invalidate();
    }
}
