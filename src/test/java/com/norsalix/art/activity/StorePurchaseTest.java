/*
 * Robolectric tests that open the promotion stores the way the app does, act on them through
 * clicks, billing results or a reward-ad request, and check the store's billing state, its finish
 * result, a preference and view visibility. Each store test idles the main looper for two seconds
 * after setup and after each action, so work the store posts has run before the asserts. The
 * picture-row test needs no store. It builds the row itself in a bare FragmentActivity, feeds it
 * from PaintingTaskManager's task list and polls with EventScreensTest.waitFor until the first row
 * child's preview carries a Glide target tag.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.AutoScrollAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.Purchase2;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A purchase in the store the app opens goes to billing, which answers unpaid: nothing is granted. */
@RunWith(RobolectricTestRunner.class)
public class StorePurchaseTest {

    @Test
    public void hintPackPurchaseLeavesUserUnpaid() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = BaseBillingActivity.PriceHelper.createStoreIntent(context, true);
        // The intent from createStoreIntent must name ChristmasPromotionStoreActivity, so building
        // that class below tests the store the app really opens.
        assertEquals(ChristmasPromotionStoreActivity.class.getName(), intent.getComponent().getClassName());
        BaseBillingActivity store = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // This is the baseline, read before the click and defaulting to 0 when unset. The last
        // assert needs the count unchanged, so a purchase that billing leaves unpaid must grant no
        // hints.
        int hints = PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", 0);

        store.findViewById(R.id.hint_plan50).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // purchaseInProgress shows the click reached billing; the next three asserts show that no
        // subscription, no unlimited hints and no extra hints came of it.
        assertTrue(store.purchaseInProgress);
        assertFalse(store.billingViewModel.isSubscribed());
        assertFalse(store.billingViewModel.hasUnlimitedHints());
        assertEquals(hints, PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", 0));
    }

    @Test
    public void storeOpenedForAResultHandsBackWhatIsBought() {
        Context context = ApplicationProvider.getApplicationContext();
        // With immediate_result set, the store is expected to finish with the bought merchandise
        // as its result, as the asserts below check.
        Intent intent = BaseBillingActivity.PriceHelper.createStoreIntent(context, true).putExtra("immediate_result", true);
        BaseBillingActivity store = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Billing reports the 50-hint pack bought.
        store.billingViewModel.purchaseResult.setValue(new Purchase2(new ArrayList<>(List.of("5.99usd_50hints")), "token", false, 1, 1, "order"));

        // No looper idling follows the billing result, so the store must finish and set its result
        // within that setValue call.
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        Merchandise bought = shadowOf(store).getResultIntent().getParcelableExtra("merchandise_info");
        // 50 is the hint count of the "5.99usd_50hints" product the billing result reported.
        assertEquals(50, bought.count);
    }

    @Test
    public void storePictureRowLoadsItsPreviews() throws Exception {
        TestContentServer.url();
        FragmentActivity store = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The new store's picture row, filled from a task list as HalloweenPromotionStoreActivity fills it.
        AutoScrollAdapter adapter = new AutoScrollAdapter(store);
        RecyclerView row = new RecyclerView(store);
        row.setLayoutManager(new LinearLayoutManager(store, RecyclerView.HORIZONTAL, false));
        row.setAdapter(adapter);
        store.setContentView(row);
        // The observer is tied to the activity, which setup() has resumed, so it is active and
        // gets each value; a resource whose data is still null is skipped until a later one brings
        // its PagedList.
        LiveData<Resource<PagedList>> tasks = PaintingTaskManager.PaintingTaskStore.getTaskListData("shapes", true, false, false, "store");
        tasks.observe(store, resource -> {
            if (resource.data != null) adapter.submitList(resource.data);
        });
        // Each bound picture's preview view gets a Glide load of its preview posted on it.
        EventScreensTest.waitFor(() -> row.getChildCount() > 0
                && row.getChildAt(0).findViewById(R.id.iv_preview).getTag(R.id.glide_custom_view_target_tag) != null);
        assertTrue(row.getChildCount() > 0);
        assertNotNull(row.getChildAt(0).findViewById(R.id.iv_preview).getTag(R.id.glide_custom_view_target_tag));
    }

    @Test
    public void dialogStoreRemoveAdsStartsAnUnpaidPurchase() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DialogStylePromotionStoreActivity.class);
        intent.putExtra("from", "vip");
        BaseBillingActivity store = Robolectric.buildActivity(DialogStylePromotionStoreActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        store.findViewById(R.id.cl_remove_ads).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // As with the hint pack, the remove-ads click must leave a purchase in progress while
        // isPremium stays false.
        assertTrue(store.purchaseInProgress);
        assertFalse(store.billingViewModel.isPremium());
    }

    @Test
    public void hintVideoThatDoesNotComeTakesTheWaitAway() {
        Context context = ApplicationProvider.getApplicationContext();
        BaseBillingActivity store = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class,
                BaseBillingActivity.PriceHelper.createStoreIntent(context, true)).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The free hints' video: the hint space never fills, so the wait shown for it goes away.
        store.showHintRewardAd(new com.ixvonix.lib.AdRewardItem(new Merchandise(1, 1, false)), true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The loading view the store shows while it waits for the video must be GONE two seconds
        // later, since no video fills the hint space.
        assertEquals(android.view.View.GONE, store.findViewById(R.id.loading).getVisibility());
    }
}
