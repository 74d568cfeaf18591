/*
 * Builds the JSON payload of one ad revenue event in its constructor, storing platform, currency
 * and revenue each under two keys and marking it as ad revenue.
 */
package com.ixvonix.lib;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRevenueData extends JSONObject {
   public static final TagLogger LOG = new TagLogger(AdRevenueData.class.getSimpleName());
   public final String[] keys = new String[]{"ad_platform", "ad_currency", "ad_revenue"};

   public AdRevenueData(String platform, String currency, double revenue) {
      try {
         this.put("ad_platform", platform);
         this.put("ad_currency", currency);
         this.put("ad_revenue", revenue);
         this.put("r", revenue);
         this.put("pcc", currency);
         this.put("is_admon_revenue", true);
         this.put("is_revenue_event", true);
         this.put("ad_mediation_platform", platform);
      } catch (JSONException e) {
         // A NaN or infinite revenue makes org.json throw at the ad_revenue put; the error is only
         // logged, leaving just the first two keys.
         LOG.error("Error in constructing ad data", e);
      }

   }
}
