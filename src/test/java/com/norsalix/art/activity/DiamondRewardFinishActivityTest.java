package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The reward screen: the "triple" ad finds no ad, so the screen hides its spinner, says the reward
 * failed and adds nothing; closing it adds the base reward to the diamond balance.
 */
@RunWith(RobolectricTestRunner.class)
public class DiamondRewardFinishActivityTest {

    @Test
    public void noAdFallsBackAndCloseAddsTheReward() {
        PreferenceUtils.putInt(10, "prefDiamondCount");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DiamondRewardFinishActivity.class)
                .putExtra("KEY_LEVEL", 3).putExtra("KEY_FINISH_COUNT", 2);
        DiamondRewardFinishActivity screen = Robolectric.buildActivity(DiamondRewardFinishActivity.class, intent).setup().get();

        screen.findViewById(R.id.tv_ad).performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.loadingAd.getVisibility());
        assertEquals(screen.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(10, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));

        screen.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        assertTrue(screen.baseReward > 0);
        assertEquals(10 + screen.baseReward, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
    }
}
