package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Diamond spending and rewards go through the view model the screens obtain. */
@RunWith(RobolectricTestRunner.class)
public class DiamondViewModelTest {

    @Test
    public void spendsOnlyWhatTheBalanceCoversAndRewardsAdd() {
        Application app = ApplicationProvider.getApplicationContext();
        // A fresh ViewModelStore gives this test its own model instance.
        DiamondViewModel model = new ViewModelProvider(new ViewModelStore(), new DiamondViewModelFactory(app))
                .get(DiamondViewModel.class);
        // The balance lives in preferences under this key, and the model's checks and writes use
        // it.
        PreferenceUtils.putInt(30, "prefDiamondCount");

        assertFalse(model.hasEnoughDiamonds(50));
        // 30 is less than 50, so the spend is refused and the stored balance must stay at 30.
        assertFalse(model.consumeDiamonds(50));
        assertEquals(30, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));

        model.addDiamonds(40);
        // 30 + 40 = 70.
        assertEquals(70, (int) model.diamondCount.getValue());

        assertTrue(model.consumeDiamonds(50));
        // 70 - 50 = 20, written both to preferences and to the LiveData.
        assertEquals(20, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
        assertEquals(20, (int) model.diamondCount.getValue());
    }
}
