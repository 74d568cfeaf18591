/*
 * Shows the full-screen ad, styles the skip view with a drawable and copies its current text into
 * skipText, then starts a three-second countdown that ticks each second and is handed this
 * activity. Because shouldRecordClose returns false, the parent's onDestroy sends no close notice
 * for this screen.
 */
package com.norsalix.art.ad;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvonix.lib.AutoCloseCountDownTimer;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.concurrent.TimeUnit;

/**
 * 自动关闭全屏广告Activity
 */
public final class AutoCloseFullScreenAdActivity extends FullScreenAdActivity {

    public TextView skipButton;
    public String skipText;
    public static final long countdownMillis = TimeUnit.SECONDS.toMillis(3);
    public static final long tickMillis = TimeUnit.SECONDS.toMillis(1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipButton = findViewById(R.id.nativeAdSkip);
        // The layout may lack the skip view; then skipText keeps its default and only the
        // countdown runs.
        if (null != skipButton) {
            skipButton.setBackground(getDrawable(R.drawable.bg_ad_skip));
            CharSequence text = skipButton.getText();
            if (null != text) {
                skipText = text.toString();
            } else {
                skipText = null;
            }
        }
        // 自动关闭
        AutoCloseCountDownTimer countDownTimer = new AutoCloseCountDownTimer(this, countdownMillis, tickMillis);
        countDownTimer.start();
    }

    @Override
    public boolean shouldRecordClose() {
        return false;
    }
}
