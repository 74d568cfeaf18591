/*
 * Reads product fields from JSON. getString throws JSONException when productId is missing, while
 * the opt calls fall back to defaults.
 */
package com.ixvonix.lib;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionProduct {

  public SubscriptionProduct(JSONObject details) throws JSONException {
    String productId = details.getString("productId");
    String title = details.optString("title");
    String name = details.optString("name");
    String description = details.optString("description");
    String basePlanId = details.optString("basePlanId");

    // A pricingPhase object, when present, is parsed into an OfferDetails.PricingPhase. Otherwise
    // the value is null.
    JSONObject json = details.optJSONObject("pricingPhase");
    OfferDetails.PricingPhase pricingPhase =
        (json != null) ? new OfferDetails.PricingPhase(json) : null;
  }
}
