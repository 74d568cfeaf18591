/*
 * A JSON object that starts with a single userId entry holding the given string.
 */
package com.ixvonix.lib;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdJson extends JSONObject {
    public UserIdJson(String userId) throws JSONException {
        put("userId", userId);
    }
}
