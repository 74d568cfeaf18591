package com.norsalix.art.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The install-referrer broadcast is recorded as the two analytics user properties. */
@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {

    @Test
    public void referrerIsRecorded() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dgoogle-play%26gclid%3Dabc");
        new ReferrerReceiver().onReceive(context, intent);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        assertEquals("true", analytics.userProperties.get("adsplayload"));
        assertEquals("google-play", analytics.userProperties.get("utm_source"));
    }
}
