/*
 * Shows a full-screen page for an achievement whose id arrives as an intent extra and is looked up
 * in the shared achievement registry; an unknown id closes the page at once. The badge pulses
 * while the page is visible. A shared ad loader's timer flag follows the resume and pause
 * callbacks, and its timer is cancelled on destroy. The nested launcher decides whether the page
 * may be shown and builds the intent that carries the id.
 */
package com.norsalix.art.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.lib.AchievementRegistry;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.NetworkUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Achievement;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementFinishActivity extends BaseActivity {
    public static final int defaultAchievementId = 0;
    @NotNull
    public final AdLoader adLoader = (AdLoader) AdSpaceRegistry.achievementSpace.getValue();
    public ObjectAnimator badgeAnimator;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(2053);
        // A missing extra gives id 0, which is then looked up like any other key.
        int intExtra = getIntent().getIntExtra("extra_achievement_id", 0);
        LinkedHashMap achievements = AchievementRegistry.achievements;
        Achievement achievement = (Achievement) achievements.get(intExtra);
        // With no entry for the id, nothing is inflated and finish() runs directly, so the view
        // setup below is skipped.
        if (achievement == null) {
            AppLog.log("AchievementFinishActivity", "achievement is null " + intExtra);
            finish();
            return;
        }
        // The level just reached: its badge pulses, with the achievement's title and the
        // pictures that level needed; the close button leaves.
        setContentView(R.layout.activity_achievement_finish);
        int level = achievement.getAchieveLevel();
        ImageView badgeView = findViewById(R.id.iv_badge);
        badgeView.setImageBitmap(achievement.getBadgeBitmap(this, level, false));
        ((ImageView) findViewById(R.id.iv_badge_level)).setImageBitmap(achievement.getBadgeLevelBitmap(this, level, false));
        ((TextView) findViewById(R.id.tv_title)).setText(achievement.getTitle(this));
        ((TextView) findViewById(R.id.tv_level)).setText(getString(R.string.achievement_finish_level, level));
        ((TextView) findViewById(R.id.tv_subtitle)).setText(achievement.getSubtitle(this, level, true));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        // Scales the badge from 1 up to 1.1 and back on both axes, one cycle per 800 ms.
        badgeAnimator = ObjectAnimator.ofPropertyValuesHolder(badgeView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        badgeAnimator.setDuration(800);
        // Repeats without end; only the cancel in onStop ends it.
        badgeAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the loader's timer when the page goes away for good; pause and resume only
        // toggle its running flag.
        this.adLoader.cancelTimer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.adLoader.timerRunning = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adLoader.timerRunning = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starting here and cancelling in onStop keeps the pulse running only between these two
        // callbacks.
        this.badgeAnimator.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.badgeAnimator.cancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is reported to the touch-detection helper before normal dispatch, and the
        // result of normal dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public static final class Launcher {
        /**
         * Returns false when achievements are disabled. Otherwise, with a network every id except
         * 1 is allowed, and without one every id is allowed, so id 1 gives false online and true
         * offline.
         */
        public static boolean canShow(int keyAchievementId) {
            boolean result = BooleanConstants.enableAchievement;
            if (!result) {
                return false;
            }
            if (NetworkUtils.isNetworkAvailable()) {
                return keyAchievementId != 1;
            }
            return true;
        }

        @NotNull
        public static Intent createIntent(int keyAchievementId, @NotNull BaseActivity baseActivity) {
            Intrinsics.checkNotNullParameter(baseActivity, "context");
            // The id is stored under the same extra key that onCreate reads back.
            Intent addFlags = new Intent(baseActivity, AchievementFinishActivity.class).putExtra("extra_achievement_id", keyAchievementId).addFlags(65536);
            Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(context, Achievem\u2026AG_ACTIVITY_NO_ANIMATION)");
            return addFlags;
        }
    }
}
