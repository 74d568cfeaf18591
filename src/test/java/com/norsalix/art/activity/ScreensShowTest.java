package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.FontUtils;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens' layouts give the views their code fills a size, a word or a state that shows. */
@RunWith(RobolectricTestRunner.class)
public class ScreensShowTest {

    /**
     * The preview must be wider than a third of the list: at the 720 px layout below, more than
     * 240 px. It must also be as tall as it is wide.
     */
    @Test
    public void picturePreviewTakesItsGridCellSquare() throws InterruptedException {
        ThemeDetailActivity theme = Robolectric.buildActivity(ThemeDetailActivity.class,
                ThemeDetailActivity.IntentFactory.newIntent(RuntimeEnvironment.getApplication(), "shapes")).setup().get();
        RecyclerView list = theme.rvTaskList;
        // A view holder exists only after a layout pass, and the list fills later. layOut returns
        // true, so the list is laid out again on every poll until position 0 is bound.
        runUntil(() -> layOut(list) && list.findViewHolderForAdapterPosition(0) != null);
        View preview = ((PaintingTaskListAdapter.PaintingTaskViewHolder) list.findViewHolderForAdapterPosition(0)).getPreviewView();
        assertTrue(preview.getWidth() > list.getWidth() / 3);
        assertEquals(preview.getWidth(), preview.getHeight());
    }

    @Test
    public void searchFieldStandsAboveTheResults() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The results are shown before the layout, so the layout gives them a place in the window.
        search.showSearchResultOrError(false);
        View root = search.getWindow().getDecorView();
        layOut(root);
        int[] field = new int[2];
        int[] results = new int[2];
        search.findViewById(R.id.et_search).getLocationInWindow(field);
        search.findViewById(R.id.rv_search).getLocationInWindow(results);
        // Index 1 is the y coordinate; a smaller y sits higher in the window.
        assertTrue(field[1] < results[1]);
    }

    @Test
    public void checkInButtonHasAWordAndACheckedDayIsMarked() {
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // Lets the festival list bind its rows before views are looked up in it.
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = checkIn.festivalList.findViewById(R.id.tv_check_in);
        assertEquals(checkIn.getString(R.string.sign_check_in), button.getText().toString());
        int today = CheckInViewHolder.Companion.currentDayOfMonth(checkIn);
        // The day's view is found by its resource name, check_in_day_N, where N is today's day of
        // the month; on the 5th it is check_in_day_5.
        View day = checkIn.festivalList.findViewById(checkIn.getResources().getIdentifier("check_in_day_" + today, "id", checkIn.getPackageName()));
        // Day 2 is used when today is day 1, so the two views are never the same one.
        View otherDay = checkIn.festivalList.findViewById(today == 1 ? R.id.check_in_day_2 : R.id.check_in_day_1);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getCurrent compares the drawable each state list shows now, after the tap, not the state
        // lists themselves.
        assertNotEquals(otherDay.getBackground().getCurrent(), day.getBackground().getCurrent());
    }

    @Test
    public void settingsShowsTheManifestVersion() {
        Context app = ApplicationProvider.getApplicationContext();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        // "1.0.5" has to match the manifest's version name and changes with it.
        assertEquals(app.getString(R.string.version_n, "1.0.5"), settings.tvVersion.getText().toString());
    }

    @Test
    public void fontsTheCodeLoadsAreInTheAssets() {
        Context app = ApplicationProvider.getApplicationContext();
        for (String font : new String[] {"Exo2-Black.ttf", "Exo2-Regular.ttf", "Arial-Rounded-MT-Bold.ttf",
                "FredokaOne-Regular.ttf", "dmf-cantell-book.ttf"}) {
            // A result equal to Typeface.DEFAULT counts as a font the loader did not find; the
            // file name is the failure message.
            assertNotEquals(font, Typeface.DEFAULT, FontUtils.FontLoader.getFont(app, font));
        }
        // This font is read straight from fonts/ rather than through the loader. createFromAsset
        // throws if the file is missing.
        assertNotNull(Typeface.createFromAsset(app.getAssets(), "fonts/PreludeFLF-Bold.ttf"));
    }

    @Test
    public void storeFindsThePriceViewsItFills() {
        DialogStylePromotionStoreActivity store = Robolectric.buildActivity(DialogStylePromotionStoreActivity.class).setup().get();
        for (View view : new View[] {store.weekPriceView, store.hints12PriceView, store.hints50PriceView,
                store.unlimitedHintsPriceView, store.removeAdPriceView, store.subscriptionLayout, store.closeButton}) {
            // A null here means an id the store looks up is no longer in its layout.
            assertNotNull(view);
        }
    }

    /** Lays the view out at a phone's size, as the window would; true once it has been. */
    private static boolean layOut(View view) {
        // EXACTLY fixes the size at 720 by 1280, whatever the content asks for.
        view.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        // Always true, so the call can stand inside a wait condition joined with &&.
        return true;
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 passes. Each one moves the main looper's clock 100 ms and sleeps 20 ms so
        // background threads can run: about 50 s of looper time. Nothing is asserted; the caller's
        // next line fails if the condition never came true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
