/*
 * On each animation frame, stores the animator's current value in one slot of the chart's values
 * array and refreshes the chart, so several updaters with different indexes can animate separate
 * entries.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class FloatArrayUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final ChartView chartView;

    public FloatArrayUpdater(ChartView chartView, int i) {
        this.chartView = chartView;
        this.index = i;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.chartView.values[this.index] = (Float) valueAnimator.getAnimatedValue();
        this.chartView.refresh();
    }
}
