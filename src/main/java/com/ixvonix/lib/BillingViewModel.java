package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Purchase state for the screens: subscription, remove-ads and unlimited hints. The store answers
 * that nothing is bought, so every flag starts and stays false until a purchase goes through.
 */
public final class BillingViewModel extends AndroidViewModel {

    /** True once an unlimited-hints purchase goes through. */
    @NotNull
    public final MutableLiveData<Boolean> unlimitedHintsPurchased = new MutableLiveData<>(false);

    /** True once the remove-ads purchase goes through. */
    @NotNull
    public final MutableLiveData<Boolean> removeAdLiveData = new MutableLiveData<>(false);

    public BillingViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Whether a subscription is active.
     */
    public final boolean isSubscribed() {
        return false;
    }

    /**
     * Whether the user holds an active subscription, asked without a view model.
     */
    public static boolean isSubscribed(@NotNull Context context) {
        return false;
    }

    /**
     * Whether unlimited hints are bought.
     */
    public final boolean hasUnlimitedHints() {
        return Boolean.TRUE.equals(unlimitedHintsPurchased.getValue());
    }
}
