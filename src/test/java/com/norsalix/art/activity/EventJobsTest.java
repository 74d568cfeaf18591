package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme gift screen, a module's play tap on a picture not begun, and the developer's event report. */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    @Test
    public void themeGiftShowsItsRewardsAndPaysThemOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The hint count that the gift adds to, once it has settled.
        HintRewardViewModel hintModel = new HintRewardViewModel(app);
        // Runs the view model's posted work before the count is read; a count still unset is read
        // as 0.
        shadowOf(Looper.getMainLooper()).idle();
        Integer shown = (Integer) hintModel.rewardHintCount.getValue();
        int hints = shown == null ? 0 : shown;
        // Ticket baseline, read before the gift can add to it.
        int tickets = PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0);
        Intent intent = new Intent(app, ThemeRewardActivity.class).putExtra("extra_theme_id", "patterns");
        ThemeRewardActivity gift = Robolectric.buildActivity(ThemeRewardActivity.class, intent).setup().get();
        // Waits until the second reward row has text, so both rows can be checked in order.
        waitFor(() -> gift.rewardCountText2.length() > 0);
        // The served theme gives 3 hints and 1 ad ticket, in that order.
        assertEquals("+3", gift.rewardCountText1.getText().toString());
        assertEquals(app.getString(R.string.badge_quest_reward_hint), gift.rewardDescriptionText1.getText().toString());
        assertEquals("+1", gift.rewardCountText2.getText().toString());
        assertEquals(app.getString(R.string.reward_remove_ads), gift.rewardDescriptionText2.getText().toString());
        // The stored counts grow by exactly the shown amounts: the baseline plus 3 hints and plus
        // 1 ticket.
        assertEquals(hints + 3, PreferenceUtils.getInt(app, "prefRewardHintCount"));
        assertEquals(tickets + 1, PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0));

        // Shown again, the theme's gift is not paid twice.
        ThemeRewardActivity again = Robolectric.buildActivity(ThemeRewardActivity.class, intent).setup().get();
        waitFor(() -> again.rewardCountText2.length() > 0);
        // Still the baseline plus 3, so the second showing added nothing.
        assertEquals(hints + 3, PreferenceUtils.getInt(app, "prefRewardHintCount"));
        assertEquals(tickets + 1, PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0));
        // Its button closes the screen.
        again.findViewById(R.id.tv_button).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void moduleDetailsPlayTapOnANewPictureOpensIt() throws InterruptedException {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Module module = new Module("featured", "Featured", Module.MODULE_TYPE_SQUARE, null, List.of());
        ModuleDetailActivity screen = Robolectric.buildActivity(ModuleDetailActivity.class,
                ModuleDetailActivity.Launcher.createModuleIntent(home, module)).setup().get();
        // The adapter's list is null until the first list is submitted.
        waitFor(() -> screen.paintingTaskAdapter.getCurrentList() != null);
        PaintingTaskBrief picture = null;
        for (PaintingTaskBrief brief : screen.paintingTaskAdapter.getCurrentList()) {
            if (picture == null && !brief.getId().isEmpty()) picture = brief; // an empty id heads a month
        }
        // A picture not begun is shown through the preview, which goes on to open the painting screen.
        screen.getTaskClickListener().onPlayClick(0, picture);
        // getNextStartedActivity also removes the intent, so a later call sees the next one.
        Intent painting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(picture.getId(), painting.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void moduleDetailsDiamondBuyUnlocksEveryPictureOfItsList() throws InterruptedException {
        ModuleDetailActivity screen = openFeaturedModule();
        // 10 diamonds against a price of 4 leave the 6 checked below (10 - 4 = 6).
        PreferenceUtils.putInt(10, "prefDiamondCount");
        // The confirmed price comes from this label, so setting it fixes the price at 4.
        screen.tvSubscribePrice.setText("4");
        // The buy button asks to confirm the price; confirming spends it and unlocks the whole list.
        screen.clBuySubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the dialog's fragment transaction run, so it can be found by its
        // tag.
        DiamondPurchaseConfirmDialog confirm = (DiamondPurchaseConfirmDialog) screen.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        confirm.requireView().findViewById(R.id.cl_diamond_confirm).performClick();
        assertEquals(6, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
        List<String> unlocked = new ArrayList<>();
        // Unlocks are stored in the background; each round rebuilds the list from the latest live
        // data, counting only unlocks paid with diamonds.
        waitFor(() -> {
            unlocked.clear();
            List<UnlockTaskInfo> infos = screen.unlockTaskViewModel.getUnlockTaskInfoLiveData().getValue();
            if (infos != null) for (UnlockTaskInfo info : infos) if ("diamond".equals(info.unlockBy)) unlocked.add(info.taskId);
            return unlocked.containsAll(List.of("window", "stripes", "quads"));
        });
        // If any id is missing, the message shows which ones did unlock.
        assertTrue(unlocked.toString(), unlocked.containsAll(List.of("window", "stripes", "quads")));
    }

    @Test
    public void moduleDetailsDiamondPictureIsPaidUnlockedAndOpened() throws InterruptedException {
        ModuleDetailActivity screen = openFeaturedModule();
        PreferenceUtils.putInt(10, "prefDiamondCount");
        PaintingTaskBrief picture = null;
        for (PaintingTaskBrief brief : screen.paintingTaskAdapter.getCurrentList()) {
            if (picture == null && !brief.getId().isEmpty()) picture = brief; // an empty id heads a month
        }
        // A price of 3 against 10 diamonds leaves the 7 waited for below.
        picture.setDiamondPrice(3);
        // The unlocked list is held for the process: a picture another test unlocked counts as new here.
        screen.setUnlockTaskInfos(new ArrayList<>());
        screen.getTaskClickListener().onPlayClick(0, picture);
        shadowOf(Looper.getMainLooper()).idle();
        DiamondPurchaseConfirmDialog confirm = (DiamondPurchaseConfirmDialog) screen.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        confirm.requireView().findViewById(R.id.cl_diamond_confirm).performClick();
        // Once the unlock is stored the price is spent and the painting screen opens.
        waitFor(() -> PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0) == 7);
        assertEquals(7, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
        Intent painting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(picture.getId(), painting.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    private static ModuleDetailActivity openFeaturedModule() throws InterruptedException {
        PaintingTaskManager.moduleCaches.clear(); // a list loaded by an earlier test is not delivered again
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Module module = new Module("featured", "Featured", Module.MODULE_TYPE_SQUARE, null, List.of());
        ModuleDetailActivity screen = Robolectric.buildActivity(ModuleDetailActivity.class,
                ModuleDetailActivity.Launcher.createModuleIntent(home, module)).setup().get();
        waitFor(() -> screen.paintingTaskAdapter.getCurrentList() != null);
        return screen;
    }

    @Test
    public void eventReportListsTheEventsLoggedWhileReportingIsOn() {
        // The flag is static and shared by later tests, so the finally block always turns it off
        // again.
        Analytics.reportToServer = true;
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The gift screen logs that it is shown, with its theme key.
            Robolectric.buildActivity(ThemeRewardActivity.class,
                    new Intent(app, ThemeRewardActivity.class).putExtra("extra_theme_id", "shapes")).setup();
            EventReportActivity report = Robolectric.buildActivity(EventReportActivity.class).setup().get();
            String text = ((TextView) report.findViewById(R.id.tv_text)).getText().toString();
            // The report puts each event name on its own line, followed by its parameters after a
            // tab.
            assertTrue(text, text.contains("Theme_GiftDialog_show\n\t"));
            assertTrue(text, text.contains("themeKey=shapes"));
        } finally {
            Analytics.reportToServer = false;
            ((List<?>) EventReportActivity.reportItems.getValue()).clear();
        }
    }

    @Test
    public void racingEventStopsCollectingAfterItsEnd() {
        // Epoch seconds: the event began two hours ago and ended one hour ago (now - 7200 to now -
        // 3600).
        long now = System.currentTimeMillis() / 1000;
        FuriousRacingEventInfo racing = new FuriousRacingEventInfo(false, now - 7200, now - 3600, false,
                new ArrayList<>(), new HashSet<>());
        assertFalse(racing.isEnableCollecting());
    }

    /**
     * Polls up to 500 rounds, each advancing the main looper 100 ms and sleeping 20 ms of real
     * time for other threads. It returns without failing, so callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
