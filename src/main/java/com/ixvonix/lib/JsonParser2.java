/*
 * Contract for turning a JSONObject into a TimedSample with an Assertions2; JSONException
 * propagates to callers.
 */
package com.ixvonix.lib;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser2 {
    TimedSample parse(Assertions2 assertions, JSONObject json) throws JSONException;
}
