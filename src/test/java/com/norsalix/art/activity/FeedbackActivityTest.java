package com.norsalix.art.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvonix.lib.FeedbackAdapter;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Settings' "contact us" opens feedback; a ticked reason submitted becomes a mail to the feedback address. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submitSendsMail() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.tvContactUs.performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        // A reason that asks for a mail (crash, others, ...).
        int reason = 0;
        // Stops at the first item whose selected flag is already set; if no item has it set, get()
        // runs past the end of the list and throws.
        while (!FeedbackActivity.feedbackItems.get(reason).selected) {
            reason++;
        }
        // The row must be laid out before it gets a view holder; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        feedback.rvList.scrollToPosition(reason);
        ShadowLooper.idleMainLooper();
        ((FeedbackAdapter.ItemHolder) feedback.rvList.findViewHolderForAdapterPosition(reason)).getCheckBox().performClick();
        feedback.tvSubmit.performClick();
        // Three seconds of looper time let delayed steps after the submit tap run before the mail
        // intent is read.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailto: selector narrows the match to mail apps, while the send intent carries the
        // extras.
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertArrayEquals(new String[]{FeedbackActivity.feedbackEmail}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
