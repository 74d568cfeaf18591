/*
 * Loading indicator that draws five rounded bars pulsing in height. getAnimatorList builds and
 * starts one endless animator per bar, each scaling 1 to 0.4 and back over one second, with start
 * delays 100 ms apart so the bars move as a wave. The animators' listeners write into barScales,
 * and drawContent reads that array on each frame.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class BouncingBarsDrawable extends BaseLoadingDrawable {
    /**
     * One entry per bar, in order left to right; 1 is full height, and the animators lower it to
     * 0.4 at the midpoint.
     */
    public float[] barScales = {1f, 1f, 1f, 1f, 1f}; // 每根柱子的初始缩放比例

    @Override
    public ArrayList<ValueAnimator> getAnimatorList() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = {100, 200, 300, 400, 500}; // 每根柱子的动画延迟不同，形成波浪效果

        // 创建5根柱子的动画
        for (int i = 0; i < 5; i++) {
            // Copied to a final local because the listener lambda below can only capture
            // effectively final variables.
            final int index = i;

            // 创建跳动效果：从正常高度缩小，再恢复
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            animator.setDuration(1000); // 每根柱子动画持续 1 秒
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]); // 设置起始延迟

            // 设置动画更新监听器
            animator.addUpdateListener(animation -> {
                float scaleValue = (float) animation.getAnimatedValue();
                barScales[index] = scaleValue; // 更新对应柱子的缩放比例
            });

            // Each animator is started here, before the list is returned.
            animator.start();
            animators.add(animator);
        }

        return animators;
    }

    @Override
    public final void drawContent(Canvas canvas, Paint paint) {
        // Eleven slots: five bars, four gaps and one slot at each edge, all one bar wide. With
        // width 220, barWidth is 20, so bar 0 is centred at 30 (spans 20 to 40) and bar 4 at 190
        // (spans 180 to 200).
        float barWidth = getViewWidth() / 11; // 每根柱子的宽度
        float centerY = getViewHeight() / 2; // 中心的 Y 坐标

        // 绘制每根柱子
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // 计算每根柱子的 X 坐标，柱子之间的间距与柱子宽度相同
            float centerX = (i * 2 + 2) * barWidth - (barWidth / 2f);

            // 应用缩放变换，以中心点为基准
            canvas.translate(centerX, centerY);
            // Scaling after the translate shrinks the bar toward its centre line, so it keeps
            // centred at mid-height.
            canvas.scale(1f, barScales[i]);  // 仅沿 Y 轴缩放

            // The full bar spans 0.8 of the view height; with height 100 it runs from -40 to 40,
            // and at scale 0.4 from -16 to 16.
            RectF rect = new RectF(
                    -barWidth / 2f, -getViewHeight() / 2.5f,
                    barWidth / 2f, getViewHeight() / 2.5f
            );

            // 画出圆角矩形
            canvas.drawRoundRect(rect, 5, 5, paint);  // 5, 5 为圆角的 x 和 y 半径

            // Restoring here undoes this bar's translate and scale so the next bar starts from the
            // untransformed canvas.
            canvas.restore();
        }
    }
}
