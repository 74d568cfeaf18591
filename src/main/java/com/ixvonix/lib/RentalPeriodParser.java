/*
 * Checks the purchase metadata and stores nothing from it.
 */
package com.ixvonix.lib;

import org.json.JSONException;
import org.json.JSONObject;

public final class RentalPeriodParser {


    public RentalPeriodParser(JSONObject inAppMetadata) throws JSONException {
        // getString throws JSONException if the key is missing, which makes construction fail.
        inAppMetadata.getString("rentalPeriod");
        inAppMetadata.optString("rentalExpirationPeriod");
    }

}
