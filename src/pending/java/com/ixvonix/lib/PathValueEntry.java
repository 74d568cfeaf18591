/*
 * Builds a name/value entry from a JSON object. name is required, so a missing name makes the
 * constructor throw JSONException. value is optional, each object in the optional path array
 * becomes a PathSegment, and path_type defaults to "absolute".
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed name/value entry with optional path elements and a path type.
 */
public final class PathValueEntry {

    public final String name;
    public final String value;

    public final ArrayList paths;

    public final String pathType;

    public PathValueEntry(JSONObject json) throws JSONException {
        this.name = json.getString("name");

        value = json.optString("value");

        paths = new ArrayList<PathSegment>();
        JSONArray pathJson = json.optJSONArray("path");
        // Without a path array, paths stays an empty list rather than null.
        if (pathJson != null) {
            for (int i = 0; i < pathJson.length(); ++i) {
                paths.add(new PathSegment(pathJson.getJSONObject(i)));
            }
        }

        pathType = json.optString("path_type", "absolute");
    }
}
