package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /** Prices of the offered products by product id; the store offers none, so it is never set. */
    @NotNull
    public final MutableLiveData<HashMap<String, Object>> billingState = new MutableLiveData<>();

    /** The purchase that last went through; nothing is bought, so it never emits. */
    @NotNull
    public final MutableLiveData<Object> purchaseResult = new MutableLiveData<>();

    /**
     * True once the details of the full-price remove-ads product are loaded; the store offers no
     * products, so it is never set.
     */
    @NotNull
    public final MutableLiveData<Boolean> removeAdProductDetailFull = new MutableLiveData<>();

    /** True after a purchase goes through; nothing is bought, so it never becomes true. */
    @NotNull
    public final MutableLiveData<Boolean> purchaseSuccess = new MutableLiveData<>(false);

    /** True while a subscription is active; nothing is bought, so it stays false. */
    @NotNull
    public final MutableLiveData<Boolean> subscriptionState = new MutableLiveData<>(false);

    /** Messages from the store to show the user; the store sends none. */
    @NotNull
    public final MutableLiveData<String> messageEvent = new MutableLiveData<>();

    /** subscriptionState under the name the daily-badge page observes. */
    @NotNull
    public final MutableLiveData<Boolean> subscribed = subscriptionState;

    /**
     * The constructor sets nothing else; each LiveData keeps the start value of its field.
     */
    public BillingViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Whether a subscription is active.
     */
    public final boolean isSubscribed() {
        // Always false, whatever subscriptionState holds.
        return false;
    }

    /**
     * Whether the user holds an active subscription, asked without a view model.
     */
    public static boolean isSubscribed(@NotNull Context context) {
        // Always false; the context is not read.
        return false;
    }

    /**
     * Asks the store to buy a product of the given type ("inapp" or "subs"). The store answers that
     * nothing can be bought, so no purchase follows.
     */
    public final void purchase(@NotNull Activity activity, @NotNull String sku, @NotNull String type) {
        // Passes no listener, so the outcome is not reported.
        purchase(activity, sku, type, null);
    }

    /**
     * As purchase(activity, sku, type), telling the listener whether the purchase went through: it
     * does not, so the listener hears false.
     */
    public final void purchase(@NotNull Activity activity, @NotNull String sku, @NotNull String type,
                               @Nullable Function1<? super Boolean, Unit> listener) {
        // A given listener hears false at once on the calling thread; without one the call does
        // nothing.
        if (listener != null) {
            listener.invoke(false);
        }
    }

    /**
     * Whether the store offers this user the discounted price; it offers no products, so no.
     */
    public final boolean isDiscountEligible() {
        return false;
    }

    /**
     * Whether remove-ads is bought, so the app shows no ads.
     */
    public final boolean isPremium() {
        // Boolean.TRUE.equals makes an unset (null) value count as false.
        return Boolean.TRUE.equals(removeAdLiveData.getValue());
    }

    /** Same as isSubscribed(). */
    public final boolean isSubscribedNow() {
        // Follows isSubscribed(), not subscriptionState, so it is false as well.
        return isSubscribed();
    }

    /** Same as hasUnlimitedHints(). */
    public final boolean isUnlimitedHints() {
        return hasUnlimitedHints();
    }

    /**
     * purchase(activity, sku, type, listener) in the form compiled callers use (the last argument
     * is the mask of defaulted arguments).
     */
    public static void launchPurchase(@NotNull BillingViewModel viewModel, @NotNull Activity activity, @NotNull String sku,
                                      @NotNull String type, @Nullable Function1<? super Boolean, Unit> listener, int defaults) {
        // defaults is not read; the listener is passed on as given, even when null.
        viewModel.purchase(activity, sku, type, listener);
    }

    /**
     * Whether unlimited hints are bought.
     */
    public final boolean hasUnlimitedHints() {
        // An unset (null) value counts as false.
        return Boolean.TRUE.equals(unlimitedHintsPurchased.getValue());
    }
}
