package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norsalix.art.PaintingApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The program starts: the application comes up and the launcher splash hands over to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensTheHomeScreen() {
        // The application Robolectric created is the manifest's own class, so its start-up ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PaintingApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten seconds of looper time covers any delay the splash waits before handing over.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaintingTaskListActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself when it hands over.
        assertTrue(splash.isFinishing());
    }
}
