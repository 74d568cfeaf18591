package com.ixvonix.lib

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject

/** This text as a JSON object, or null when it is not one. */
fun String.parseObject(): JSONObject? = try {
    // Any exception, not only JSONException, becomes null; an array text gives null here too.
    JSONObject(this)
} catch (e: Exception) {
    null
}

/** This text as a JSON array, or null when it is not one. */
fun String.parseArray(): JSONArray? = try {
    JSONArray(this)
} catch (e: Exception) {
    null
}

/** This text parsed as a Gson tree; throws when it is not JSON. */
fun String.parseJson(): JsonElement = JsonParser.parseString(this)
