package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.view.PromotionRemoveAdsView;

import java.util.HashMap;

/**
 * Fills the remove-ads card once the store's remove-ads details are loaded: the current remove-ads
 * product's price, and the full price of the regular product when the current one is the
 * discounted one.
 */
public final class RemoveAdPriceObserver implements Observer<Boolean> {
    public final PromotionRemoveAdsView view;
    public final BillingViewModel billingViewModel;

    public RemoveAdPriceObserver(PromotionRemoveAdsView view, BillingViewModel billingViewModel) {
        this.view = view;
        this.billingViewModel = billingViewModel;
    }

    @Override
    public void onChanged(Boolean loaded) {
        // A null or false emission means the details are not loaded yet.
        if (!Boolean.TRUE.equals(loaded)) {
            return;
        }
        HashMap<String, Object> prices = billingViewModel.billingState.getValue();
        // No billing state has been published yet, so the card keeps what it shows.
        if (prices == null) {
            return;
        }
        String sku = ProductCatalog.CatalogEntries.INSTANCE.getRemoveAdsSku();
        Object current = prices.get(sku);
        // The instanceof check skips a sku that is missing from the map or holds another type.
        if (current instanceof SkuInfo) {
            view.setPrice(((SkuInfo) current).getFormattedPrice());
        }
        Object full = prices.get("6.99_remove_ads");
        // The original price is set only when the current sku is not the regular one. With the
        // regular sku the card shows a single price.
        if (!"6.99_remove_ads".equals(sku) && full instanceof SkuInfo) {
            view.setOriginalPrice(((SkuInfo) full).getFormattedPrice());
        }
    }
}
