/*
 * Constructor throws JSONException unless both time fields read as longs; it keeps neither value.
 */
package com.ixvonix.lib;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionTimeRange {
  public SessionTimeRange(JSONObject jSONObject) throws JSONException {
    jSONObject.getLong("startTimeMillis");
    jSONObject.getLong("endTimeMillis");
  }
}
