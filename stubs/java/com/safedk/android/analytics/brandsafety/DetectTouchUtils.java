// Stand-in for the SafeDK SDK's com.safedk.android.analytics.brandsafety.DetectTouchUtils (SafeDK is
// not served here): the touch hooks woven into dispatchTouchEvent do nothing.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void activityOnTouch(String packageName, MotionEvent event) {
    }

    public static void viewOnTouch(String packageName, View view, MotionEvent event) {
    }
}
