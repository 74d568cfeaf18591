/*
 * Loading drawable that draws three dots bouncing in turn. Each dot has an endlessly repeating 600
 * ms animator, started 70, 140 or 210 ms late. Its values rise from mid-height by one dot diameter
 * and fall back. Each animator gets a listener with its dot index, and drawContent draws each dot
 * at its vertical offset in dotOffsets.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ThreeDotsIndicator extends BaseLoadingDrawable {
    public float[] dotOffsets = new float[3];

    @Override
    @NotNull
    public final ArrayList getAnimatorList() {
        ArrayList animators = new ArrayList();
        float dotMargin = 4.0F;
        // The width minus two 4-pixel margins, split into six, gives each dot's radius. For
        // example, width 100 gives (100 - 8) / 6, about 15.33.
        float dotSize = ((float)this.getViewWidth() - 2 * dotMargin) / (float)6.0F;
        int[] delays = new int[]{70, 140, 210};

        for(int i = 0; i < 3; ++i) {
            ValueAnimator jump = ValueAnimator.ofFloat((float)(this.getViewHeight() / 2),
                    (float)(this.getViewHeight() / 2) - (float)2.0F * dotSize, (float)(this.getViewHeight() / 2));
            jump.setDuration(600L);
            jump.setRepeatCount(-1);
            jump.setStartDelay((long)delays[i]);
            jump.addUpdateListener(new DotOffsetListener(this, i));
            jump.start();
            animators.add(jump);
        }

        return animators;
    }

    @Override
    public final void drawContent(@NotNull Canvas canvas, @NotNull Paint paint) {
        float dotMargin = 4.0F;
        float dotR = ((float)this.getViewWidth() - 2 * dotMargin) / (float)6.0F;
        // The middle dot sits at half the width, and its neighbours sit one diameter plus one
        // margin away on each side. For width 100, the dots land near x 15.33, 50 and 84.67.
        float startX = (float)(this.getViewWidth() / 2) - (2 * dotR + dotMargin);

        for(int i = 0; i < 3; ++i) {
            canvas.save();
            canvas.translate(startX + dotR * 2 * i + dotMargin * i, this.dotOffsets[i]);
            canvas.drawCircle(0.0F, 0.0F, dotR, paint);
            canvas.restore();
        }

    }
}
