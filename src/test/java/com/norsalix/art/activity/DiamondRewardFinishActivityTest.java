package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Closing the daily-quest reward screen adds its reward to the diamond balance and reports it to the caller. */
@RunWith(RobolectricTestRunner.class)
public class DiamondRewardFinishActivityTest {

    @Test
    public void closeAddsTheRewardToTheBalance() {
        // This overload takes the value before the key. The starting balance is 10.
        PreferenceUtils.putInt(10, "prefDiamondCount");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DiamondRewardFinishActivity.class)
                .putExtra("KEY_LEVEL", 3).putExtra("KEY_FINISH_COUNT", 2);
        DiamondRewardFinishActivity screen = Robolectric.buildActivity(DiamondRewardFinishActivity.class, intent).setup().get();

        screen.findViewById(R.id.iv_close).performClick();
        // The close is only checked after the main looper has run a second of posted work.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        // The default of -1 tells a missing extra apart from a reward of 0.
        assertEquals(screen.baseReward, shadowOf(screen).getResultIntent().getIntExtra("KEY_DIAMOND_COUNT", -1));
        // The reward is added to the balance, not substituted for it. A reward of 5 would leave
        // 15.
        assertEquals(10 + screen.baseReward, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
    }
}
