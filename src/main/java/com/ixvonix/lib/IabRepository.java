package com.ixvonix.lib;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The app's side of in-app billing: which products it sells, what a finished purchase grants, and
 * the callbacks waiting for a purchase to end.
 */
public interface IabRepository {
    void release();

    void onConsumePurchase(@NotNull Purchase2 purchase);

    void onAcknowledgePurchase(@NotNull BillingResult billingResult, @NotNull Purchase2 purchase);

    void notifyPurchaseSuccess(@NotNull ArrayList<String> skus);

    /**
     * purchaseError describes the failure; skus lists the products of that purchase.
     */
    void notifyPurchaseFailed(@NotNull String purchaseError, @NotNull ArrayList<String> skus);

    void disburseNonConsumable(@NotNull Purchase2 purchase);

    @NotNull
    List<String> getInAppSkus();

    @NotNull
    List<String> getSubscriptionSkus();

    @NotNull
    List<String> getAllSkus();

    /** Products that are used up when granted, so they can be bought again. */
    @NotNull
    List<String> getConsumableSkus();

    /** The store's public key that purchase signatures are checked against. */
    @NotNull
    String getPublicKey();

    void querySkuDetails(@NotNull ArrayList<String> skuList);

    /**
     * skuDetails may be null, as the annotation allows. billingResult tells whether the query
     * succeeded.
     */
    void onSkuDetailsResponse(@NotNull String skuType, @NotNull BillingResult billingResult, @Nullable ArrayList<SkuInfo> skuDetails);
}
