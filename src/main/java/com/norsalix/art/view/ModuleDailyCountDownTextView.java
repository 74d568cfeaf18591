/*
 * Builds the text for a countdown to the end of the current local day, formatted as HH:MM:SS. The
 * TimerTextView base class asks this subclass for an interval and for the text; every call to
 * getTextToShow reads the clock again, so the text matches the moment it is built.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixvonix.lib.TimerTextView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleDailyCountDownTextView extends TimerTextView {
    public ModuleDailyCountDownTextView(@NotNull Context context, @Nullable AttributeSet attrs2) {
        super(context, attrs2, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public long getIntervalInSec() {
        return 1000;
    }

    @NotNull
    @Override
    public String getTextToShow() {
        // Calendar.getInstance uses the default time zone, so the countdown runs to local
        // midnight.
        Calendar calendar = Calendar.getInstance();
        // Each field is subtracted from its own maximum, so every result stays in range without
        // borrowing. For example, at 14:30:15 this gives 23-14=9, 59-30=29 and 59-15=44, which
        // becomes "09:29:44".
        int int_sec = 59 - calendar.get(Calendar.SECOND);
        int int_min = 59 - calendar.get(Calendar.MINUTE);
        int int_hour = 23 - calendar.get(Calendar.HOUR_OF_DAY);

        // Values below ten get a leading zero. The largest possible values are 59 and 23, so every
        // part is exactly two digits.
        String sec = int_sec < 10 ? "0" + int_sec : String.valueOf(int_sec);
        String min = int_min < 10 ? "0" + int_min : String.valueOf(int_min);
        String hour = int_hour < 10 ? "0" + int_hour : String.valueOf(int_hour);

        hour = hour + ":" + min + ":" + sec;

        return hour;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch event goes to DetectTouchUtils.viewOnTouch first, then to normal dispatch,
        // whose result is returned unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
