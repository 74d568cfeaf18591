/*
 * Provides a banner container that, as a lifecycle observer, refreshes itself on a timer while its
 * owner is resumed. onResume replaces any running timer and task with a new StoreBannerTask bound
 * to this view, first run after 5 seconds and then every 5 seconds. onPause cancels both and
 * clears the fields. The view must be added as an observer to a Lifecycle for these callbacks to
 * fire. The task runs on the Timer's own background thread.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvonix.lib.StoreBannerTask;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Timer;

import org.jetbrains.annotations.Nullable;

public final class StoreBannerView extends ConstraintLayout implements LifecycleObserver {
    /**
     * This is the task scheduled on the current timer. It is null before the first resume and
     * after each pause.
     */
    @Nullable
    public StoreBannerTask refreshTask;
    @Nullable
    public Timer timer;
    public static final int INITIAL_VALUE = 0;


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        Timer timer = this.timer;
        if (timer != null) {
            // cancel stops future runs, and purge then drops cancelled tasks from the timer's
            // queue. A cancelled Timer cannot schedule again, so onResume always builds a new one.
            timer.cancel();
        }
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.purge();
        }
        StoreBannerTask task = this.refreshTask;
        if (task != null) {
            task.cancel();
        }
        // Nulling both fields means a second onPause finds nothing to cancel.
        this.timer = null;
        this.refreshTask = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // The old task and timer are cancelled first, so repeated resumes without a pause still
        // leave only one refresh schedule running.
        StoreBannerTask task = this.refreshTask;
        if (task != null) {
            task.cancel();
        }
        StoreBannerTask newTask = new StoreBannerTask(this);
        this.refreshTask = newTask;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.purge();
        }
        Timer newTimer = new Timer();
        // Delay and period are both 5000 ms, so the first refresh comes 5 seconds after resume
        // rather than at once.
        newTimer.schedule(newTask, 5000L, 5000L);
        this.timer = newTimer;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected StoreBannerView() {
        super(null, null);
    }

    public StoreBannerView(Context context) {
        super(context);
    }

    public StoreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
