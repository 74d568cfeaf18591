/*
 * Supplies a Gson TypeAdapter for a requested TypeToken, given the Gson instance.
 */
package com.ixvonix.lib;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public interface GsonTypeAdapterFactory {

    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
