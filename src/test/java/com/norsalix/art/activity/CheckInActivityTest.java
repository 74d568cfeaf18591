package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Checking in on the check-in screen stores today's day and counts it. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    @Test
    public void checkInStoresToday() {
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = checkIn.festivalList.findViewById(R.id.tv_check_in);
        assertTrue(button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String today = String.valueOf(CheckInViewHolder.Companion.currentDayOfMonth(checkIn));
        assertTrue(PreferenceUtils.getStringSet(checkIn, "pref2022XmasCheckInDaySet").contains(today));
        assertFalse(button.isEnabled());
        assertEquals(checkIn.getString(R.string.check_in_reward_subtitle, 1),
                ((TextView) checkIn.festivalList.findViewById(R.id.tv_reward_subtitle)).getText().toString());
    }
}
