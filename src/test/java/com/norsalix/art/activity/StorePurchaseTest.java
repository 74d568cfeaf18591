package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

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
        assertEquals(ChristmasPromotionStoreActivity.class.getName(), intent.getComponent().getClassName());
        BaseBillingActivity store = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        int hints = PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", 0);

        store.findViewById(R.id.hint_plan50).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertTrue(store.purchaseInProgress);
        assertFalse(store.billingViewModel.isSubscribed());
        assertFalse(store.billingViewModel.hasUnlimitedHints());
        assertEquals(hints, PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", 0));
    }
}
