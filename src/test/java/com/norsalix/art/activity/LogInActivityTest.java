package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.LoginHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The log-in page as My works opens it: Google sign-in (a stand-in) offers no sign-in screen, so the
 * user stays signed out and closing the page hands My works no sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    @Test
    public void signInFailsAndClosesWithoutResult() {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LogInActivity.class)).setup().get();
        login.loginButton.performClick();
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(login.isFinishing());
        assertFalse(LoginHelper.isLoggedIn(login));
        login.findViewById(R.id.iv_close).performClick();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }
}
