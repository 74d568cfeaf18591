package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PrivacyPolicyDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The two-tab home: it opens on the gallery (the library's category pager), asks for the privacy
 * policy when the remote switch is on and remembers the agreement, and its my works tab swaps the
 * content.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintingSimpleActivityTest {

    @Test
    public void opensOnGalleryAsksPrivacyAndSwitchesToMyWorks() {
        Context context = ApplicationProvider.getApplicationContext();
        // Turns the remote switch on before the screen is built, so the privacy dialog is asked
        // for at start.
        PreferenceUtils.putString(context, "prefFirebaseForceValue_enable_privacy_policy_dialog", "true");
        PaintingSimpleActivity screen = Robolectric.buildActivity(PaintingSimpleActivity.class,
                PaintingSimpleActivity.Companion.createIntent(context)).setup().get();
        // One second of looper time lets the first content and the privacy dialog commit.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(content(screen) instanceof PaintingTaskListContainerFragment);
        assertTrue(screen.libraryTab.isActivated());
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) screen.getSupportFragmentManager().findFragmentByTag("privacy_policy_dialog");
        // tv_yes agrees to the policy; the agreement is stored under
        // prefPrivacyPolicyDialogAgreed.
        dialog.requireView().findViewById(R.id.tv_yes).performClick();
        assertTrue(PreferenceUtils.getBoolean(context, "prefPrivacyPolicyDialogAgreed", false));

        screen.myWorksTab.performClick();
        // The tab swap is a pending transaction; running it now puts MyWorksFragment into
        // R.id.content before it is read.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertTrue(content(screen) instanceof MyWorksFragment);
        assertTrue(screen.myWorksTab.isActivated());
        assertFalse(screen.libraryTab.isActivated());
    }

    /**
     * Returns whatever fragment currently sits in the R.id.content container.
     */
    private static Fragment content(PaintingSimpleActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
