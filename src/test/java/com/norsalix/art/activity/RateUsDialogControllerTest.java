package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.ixvonix.lib.RatingPrompt;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The home screen's rate-us pop-up, shown by its controller and submitted. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogControllerTest {

    @Test
    public void rateUsPopUpMarksTheHomeRatedAndShownWhenSubmitted() throws Exception {
        TestContentServer.url();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        RateUsDialogController controller = new RateUsDialogController(home, home);
        controller.show();
        // The static RatingPrompt instance holds the dialog, not the controller.
        Dialog dialog = RatingPrompt.instance.dialog;
        assertTrue(dialog.isShowing());
        assertFalse(home.hasRated);

        dialog.findViewById(R.id.submit).performClick();
        // Runs work the submit click posted, before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.hasRated);
        assertTrue(home.isShowRateUs);
        // After a submit the pop-up is not offered again.
        assertFalse(controller.canShow(false));
    }
}
