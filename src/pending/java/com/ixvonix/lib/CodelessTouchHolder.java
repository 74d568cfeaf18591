/*
 * Touch listener that logs a mapped app event through the Facebook SDK each time a finger lifts,
 * then hands the event to whatever touch listener the host view already had. Both views are held
 * through weak references, so this listener does not keep them alive.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;

import java.lang.ref.WeakReference;

public final class CodelessTouchHolder {
    public static final class CodelessTouchListener implements View.OnTouchListener {

        public EventMapping mapping;
        public WeakReference<View> hostViewRef;
        public WeakReference<View> rootViewRef;

        public boolean supportCodelessLogging;

        @Nullable
        public View.OnTouchListener existingOnTouchListener;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Action 1 is MotionEvent.ACTION_UP, so a tap logs once, on release, and never on
            // press or move.
            if (event.getAction() == 1) {
                EventMapping currentMapping = this.mapping;
                if (currentMapping != null) {
                    String eventName = currentMapping.eventName;
                    // Either weak reference may return null if its view was collected, and the
                    // result is passed on as it is.
                    Bundle parameters = CodelessParameters.getParameters(currentMapping, this.rootViewRef.get(), this.hostViewRef.get());
                    if (parameters.containsKey("_valueToSum")) {
                        // The sum value is read as text and replaced under the same key by its
                        // double form.
                        parameters.putDouble("_valueToSum", NumberUtils.toDouble(parameters.getString("_valueToSum")));
                    }
                    parameters.putString("_is_fb_codeless", "1");
                    // Logging runs on the SDK's executor rather than on the touch-handling thread.
                    FacebookSdk.getExecutor().execute(new LogEventTask(eventName, parameters));
                }
            }
            View.OnTouchListener onTouchListener = this.existingOnTouchListener;
            // With no earlier listener the event is not consumed, so the view's own click handling
            // goes ahead; otherwise that listener's answer is returned.
            if (onTouchListener == null || !onTouchListener.onTouch(view, event)) {
                return false;
            }
            return true;
        }

        public CodelessTouchListener(EventMapping mapping, View view, View view2) {
            // The earlier listener is captured from the host view here, once, so a listener set
            // later is not chained.
            this.existingOnTouchListener = ViewTouchUtils.getTouchListener(view2);
            this.mapping = mapping;
            this.hostViewRef = new WeakReference<>(view2);
            this.rootViewRef = new WeakReference<>(view);
            this.supportCodelessLogging = true;
        }
    }
}
