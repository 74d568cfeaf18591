/*
 * Handles touches for two kinds of view owner, chosen by kind and cast from the stored
 * KeyEvent.Callback. Kind 0 serves an APS interstitial activity. Any other kind forwards the view
 * and event to the static n3.b method and returns its result.
 */
package com.ixvonix.lib;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public TouchHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                ApsInterstitialActivity activity = (ApsInterstitialActivity) this.target;
                WeakReference<InterstitialAdView> adViewRef = ApsInterstitialActivity.g;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean handled;
                // react only to the initial touch-down
                if (motionEvent.getAction() == 0) {
                    activity.b();
                    handled = true;
                } else {
                    // Other actions return false, so the view's default handling still sees the
                    // rest of the gesture.
                    handled = false;
                }
                return handled;
            }
            default:
                return com.inmobi.media.n3.b((com.inmobi.media.n3) this.target, view, motionEvent);
        }
    }
}
