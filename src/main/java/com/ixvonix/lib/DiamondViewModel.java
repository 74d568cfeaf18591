package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The diamond balance that screens show and spend. The balance lives in the preferences under
 * "prefDiamondCount"; the shared DiamondStore carries it to observers.
 */
public final class DiamondViewModel extends AndroidViewModel {

    @NotNull
    public final LiveData<Integer> diamondCount;

    public DiamondViewModel(@NotNull Application application) {
        super(application);
        // Every instance exposes the same countData of the shared store, so all observers see one
        // balance.
        this.diamondCount = ((DiamondStore) DiamondCounter.store.getValue()).countData;
    }

    /**
     * Whether the balance covers the given price.
     */
    public final boolean hasEnoughDiamonds(int amount) {
        // Checks the stored preference, not the LiveData value.
        return PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0) >= amount;
    }

    /**
     * Takes the price from the balance when it covers it. Returns false and leaves the balance as
     * it was when it does not.
     */
    public final boolean consumeDiamonds(int amount) {
        int count = PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0);
        if (count < amount) {
            return false;
        }
        int newCount = count - amount;
        // Example: a balance of 50 and a price of 30 leave 20; a price of 60 returns false and
        // keeps 50. The preference is written before the LiveData, and setValue must run on the
        // main thread.
        PreferenceUtils.putInt(newCount, "prefDiamondCount");
        ((DiamondStore) DiamondCounter.store.getValue()).countData.setValue(newCount);
        return true;
    }

    /**
     * Adds a reward to the balance; zero or negative amounts add nothing.
     */
    public final void addDiamonds(int amount) {
        DiamondCounter.addDiamonds(amount);
    }
}
