package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
 * The coin bonus: doubling it needs a reward ad; none fills, so after its wait the screen says the
 * reward failed and adds nothing; claiming then adds the plain bonus to the balance. A tap on the
 * balance opens the diamond store.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinBonusActivityTest {

    @Test
    public void doubleWithoutAdFailsThenClaimAddsBonus() {
        // The balance starts at 10 and the bonus passed in is 5. After a plain claim the balance
        // should be 15.
        PreferenceUtils.putInt(10, "prefDiamondCount");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CoinBonusActivity.class).putExtra("extra_reward", 5);
        CoinBonusActivity screen = Robolectric.buildActivity(CoinBonusActivity.class, intent).setup().get();

        screen.findViewById(R.id.cl_double_reward).performClick();
        assertEquals(View.VISIBLE, screen.loadingAdView.getVisibility());
        // 10 s of virtual time covers the ad wait, after which the loading view hides.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.loadingAdView.getVisibility());
        assertEquals(screen.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        // The failed doubling leaves the balance at 10.
        assertEquals(10, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));

        screen.findViewById(R.id.tv_claim).performClick();
        // 10 + 5 = 15: the plain bonus, not a doubled 10.
        assertEquals(15, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
    }

    @Test
    public void tapOnTheBalanceOpensTheStore() {
        CoinBonusActivity screen = Robolectric.buildActivity(CoinBonusActivity.class).setup().get();
        screen.findViewById(R.id.tv_total_coin).performClick();
        // Idling lets the fragment transaction commit, so the store dialog can be found by its
        // tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("promotion_store_dialog"));
    }
}
