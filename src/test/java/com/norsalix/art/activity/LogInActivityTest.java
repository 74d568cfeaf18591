package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.LoginHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The log-in page as My works opens it: Google sign-in (a stand-in) offers no sign-in screen, so the
 * user stays signed out, cloud sync reports that nobody is signed in, and closing the page hands My
 * works no sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    @Test
    public void signInFailsAndClosesWithoutResult() {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LogInActivity.class)).setup().get();
        login.loginButton.performClick();
        // A null here means the tap launched no sign-in screen for a result.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(login.isFinishing());
        assertFalse(LoginHelper.isLoggedIn(login));
        List<String> sync = new ArrayList<>();
        // Every outcome is recorded in the list, so the single-entry check below shows that
        // onError ran exactly once and onSuccess never ran.
        CloudSyncManager.syncAllData(login, new CloudSyncManager.SyncResultListener() {
            @Override
            public void onSuccess() {
                sync.add("synced");
            }

            @Override
            public void onError(Throwable error) {
                sync.add(error.getMessage());
            }
        }, false);
        // This is checked right after the call with no looper idling, so the error must have been
        // delivered before syncAllData returned.
        assertEquals(List.of("Not log in yet"), sync);
        login.findViewById(R.id.iv_close).performClick();
        assertTrue(login.isFinishing());
        // Closing without a sign-in leaves the result at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }
}
