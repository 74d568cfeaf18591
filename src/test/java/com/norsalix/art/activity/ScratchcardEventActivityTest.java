package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixvonix.lib.PaintingTaskHelper;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ScratchcardInfo;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The scratchcard event: a finished picture of its list (category MGrfhk5e8e) earns a card; the
 * scratch button takes the cover off and shows the card's reward (one hint, the first card's type);
 * claiming it marks it given and shows the reward picture (the ad before it never fills, so it goes
 * straight on).
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchcardEventActivityTest {

    @Test
    public void finishedPictureEarnsACardThatScratchesAndClaims() throws Exception {
        TestContentServer.url();
        // Written on its own thread and joined, so the finished row exists before the screen opens
        // and counts its cards.
        Thread finish = new Thread(() -> PaintingTaskHelper.insertExecuteState("tiles", "1", ExecuteStatus.Done, 1, 10, false));
        finish.start();
        finish.join();
        ScratchcardEventActivity screen = Robolectric.buildActivity(ScratchcardEventActivity.class).setup().get();
        // Up to 250 rounds for the earned card to be counted; the assertion below reports a
        // timeout.
        for (int i = 0; i < 250 && ScratchcardInfo.INSTANCE.getScratchcardSaveInfo().getRewardedCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, ScratchcardInfo.INSTANCE.getScratchcardSaveInfo().getRewardedCount());
        assertEquals(View.VISIBLE, screen.vRule.getVisibility());
        // The rule panel covers the card on opening and is closed first.
        screen.vRuleClose.performClick();
        View area = screen.scratchAreaView;
        assertEquals(View.VISIBLE, area.findViewById(R.id.cl_not_scratch).getVisibility());

        area.findViewById(R.id.tv_not_scratched_button).performClick();
        // Checked before the clock moves, because scratching starts on the click.
        assertTrue(screen.scratchAreaView.getScratching());
        // One second of clock lets the scratch finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1, ScratchcardInfo.INSTANCE.getScratchcardSaveInfo().getScratchedCount());
        assertEquals(View.GONE, area.findViewById(R.id.cl_not_scratch).getVisibility());
        assertEquals(View.VISIBLE, area.findViewById(R.id.cl_hint_scratched).getVisibility());
        assertEquals("Hints x1", ((TextView) area.findViewById(R.id.tv_hint_scratched_description)).getText().toString());

        area.findViewById(R.id.tv_hint_scratched_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Index 0 is the first card, the one scratched here.
        assertTrue(ScratchcardInfo.INSTANCE.isRedeemed(0));
        assertEquals(View.VISIBLE, screen.vReward.getVisibility());
        // The ad never fills, so loading ends and the reward shows at once.
        assertEquals(View.GONE, screen.loadingView.getVisibility());
    }

    /** The painting database outlives a test: later tests find "tiles" not finished. */
    @After
    public void forgetTheFinishedPicture() throws InterruptedException {
        // Runs after a failure too, so the Done row never leaks into later tests.
        Thread delete = new Thread(() -> PaintingTaskHelper.deleteExecuteState("tiles"));
        delete.start();
        delete.join();
    }
}
