/*
 * Abstract text view that refreshes its text on a timer while it is attached to a window.
 * Attaching creates a java.util.Timer that runs a TimerCallbackTask at once and then every
 * getIntervalInSec period. The task calls the callback field, which launches a
 * TimerTextViewOnRunCoroutine on the main dispatcher to set the text to getTextToShow. Detaching
 * cancels and drops both timer and task, and the attached flag keeps attach and detach paired so
 * at most one timer is live.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class TimerTextView extends AppCompatTextView {

    @Nullable
    public Timer timer;
    @Nullable
    public TimerCallbackTask timerTask;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Prevents a second timer on a repeated attach and a second cancel on a repeated detach.
     */
    public boolean attached;

    public TimerTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with DEFAULT_FLAG, 0, as the default style attribute.
        this(context, attrs, DEFAULT_FLAG);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public TimerTextView(@NotNull Context context, @Nullable AttributeSet attrs, int style) {
        super(context, attrs, style);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1==0) {
            setMeasuredDimension(0,0);
        } else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        };
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        boolean wasAttached = this.attached;
        if (!wasAttached) {
            this.attached = true;

            // Any exception from creating or scheduling the timer is ignored, and attached stays
            // true.
            try {
                this.timer = new Timer();
                TimerCallbackTask task = new TimerCallbackTask(callback);
                this.timerTask = task;
                Timer currentTimer = this.timer;
                if (currentTimer != null) {
                    // Delay 0 fires the first update immediately. Timer.schedule reads the period
                    // argument as milliseconds and throws IllegalArgumentException if it is not
                    // positive, which the catch absorbs.
                    currentTimer.schedule(task, 0, this.getIntervalInSec());
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean wasAttached = this.attached;
        if (wasAttached) {
            this.attached = false;
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                // cancel stops future runs on the timer thread; purge then removes cancelled tasks
                // from its queue.
                currentTimer.cancel();
            }

            currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.purge();
            }

            this.timer = null;
            TimerCallbackTask task = this.timerTask;
            if (task != null) {
                // The task is cancelled as well as the timer, marking it so it will not run again.
                task.cancel();
            }

            this.timerTask = null;
        }

    }

    /**
     * Value handed directly to Timer.schedule as the refresh period.
     */
    public abstract long getIntervalInSec();

    @NotNull
    public abstract String getTextToShow();

    @NotNull
    public final TimerCallbackTask.Callback2 callback = new TimerCallbackTask.Callback2() {
        @Override
        public final void onRun() {
            // Each tick builds a new scope with its own Job, so launched updates are not cancelled
            // by detaching the view.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
            // Read before launching so the dispatcher holder is initialised.
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // onRun executes on the timer's background thread; launching on the main dispatcher
            // moves the setText call onto the UI thread.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TimerTextViewOnRunCoroutine(TimerTextView.this, null));
        }
    };

    public static final class TimerCallbackTask extends TimerTask {
        @NotNull
        public final TimerCallbackTask.Callback2 callback;

        @Override
        public final void run() {
            // Executes on the Timer's worker thread at every tick.
            this.callback.onRun();
        }

        public TimerCallbackTask(@NotNull TimerCallbackTask.Callback2 cb) {
            super();
            Intrinsics.checkNotNullParameter(cb, "cb");
            this.callback = cb;
        }

        public interface Callback2 {
            void onRun();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to DetectTouchUtils before normal dispatch; the return value
        // comes from the superclass alone.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }
}
