/*
 * Loading drawable with two dots that cross through the center in a looping 1 s cycle. Each dot
 * gets two linear, endlessly repeating animators, one for x and one for y, and each animator has a
 * listener given the dot index. drawContent draws each dot at its entry in dotX and dotY, with a
 * radius of a tenth of the width.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TwoDotsIndicator extends BaseLoadingDrawable {
    public float[] dotX = new float[2];
    public float[] dotY = new float[2];

    @Override
    @NotNull
    public ArrayList getAnimatorList() {
        ArrayList animatorList = new ArrayList<>();
        // Both insets are a sixth of the width. For example, width 60 gives 10 for each.
        float oneThirdL = (float)(this.getViewWidth() / 6);
        float oneThirdT = (float)(this.getViewWidth() / 6);
        
        for(int i = 0; i < 2; ++i) {
            // Dot 0's x goes from the left inset to the right inset, then to the center and back;
            // dot 1 runs the mirror path. With width 60, dot 0 moves through x 10, 50, 30, 10 and
            // dot 1 through 50, 10, 30, 50.
            ValueAnimator lineWidth = ValueAnimator.ofFloat(oneThirdL, (float)this.getViewWidth() - oneThirdL, (float)(this.getViewWidth() / 2), oneThirdL);
            if (i == 1) {
                lineWidth = ValueAnimator.ofFloat((float)this.getViewWidth() - oneThirdL, oneThirdL, (float)(this.getViewWidth() / 2), (float)this.getViewWidth() - oneThirdL);
            }

            // Each dot's y holds for the first leg, then moves to mid-height and back. With height
            // and width 60, dot 0 moves through y 10, 10, 30, 10 and dot 1 through 50, 50, 30, 50.
            // Both dots therefore meet at (30, 30) on the third keyframe.
            ValueAnimator lineHeight = ValueAnimator.ofFloat(oneThirdT, oneThirdT, (float)(this.getViewHeight() / 2), oneThirdT);
            if (i == 1) {
                lineHeight = ValueAnimator.ofFloat((float)this.getViewHeight() - oneThirdT, (float)this.getViewHeight() - oneThirdT, (float)(this.getViewHeight() / 2), (float)this.getViewHeight() - oneThirdT);
            }

            // Both animators of a dot share the same duration and linear timing, so their
            // keyframes stay in step and trace one path.
            lineWidth.setDuration(1000L);
            lineWidth.setInterpolator(new LinearInterpolator());
            lineWidth.setRepeatCount(-1);
            lineWidth.addUpdateListener(new FloatArrayUpdateListener(this, i));
            lineWidth.start();
            lineHeight.setDuration(1000L);
            lineHeight.setInterpolator(new LinearInterpolator());
            lineHeight.setRepeatCount(-1);
            lineHeight.addUpdateListener(new DotUpdateListener(this, i));
            lineHeight.start();
            animatorList.add(lineWidth);
            animatorList.add(lineHeight);
        }

        return animatorList;
    }

    @Override
    public final void drawContent(@NotNull Canvas canvas, @NotNull Paint paint) {
        for(int i = 0; i < 2; ++i) {
            canvas.save();
            canvas.translate(this.dotX[i], this.dotY[i]);
            // The radius is a tenth of the width; for example, width 60 gives 6.
            canvas.drawCircle(0.0F, 0.0F, (float)(this.getViewWidth() / 10), paint);
            canvas.restore();
        }

    }
}
