/*
 * Produces the shared save instance the first time it is requested. It reads the stored JSON under
 * the save key and parses it with Gson, and falls back to a fresh all-default object if reading or
 * parsing throws.
 */
package com.norsalix.art.model;

import com.google.gson.Gson;
import kotlin.jvm.internal.Lambda;
import com.ixvonix.lib.PreferenceUtils;
import kotlin.jvm.functions.Function0;

final class Xmas2023SaveInfoLoader extends Lambda<Xmas2023SaveInfo> implements Function0<Xmas2023SaveInfo> {
    public static final Xmas2023SaveInfoLoader INSTANCE = new Xmas2023SaveInfoLoader();

    public Xmas2023SaveInfoLoader() {
        super(0);
    }

    @Override
    public final Xmas2023SaveInfo invoke() {
        Xmas2023SaveInfo xmas2023SaveInfo;
        try {
            // With the "{}" default, Gson builds the object through its no-arg constructor and
            // keeps the empty defaults; fields missing from stored JSON also keep those defaults.
            xmas2023SaveInfo = new Gson().fromJson(PreferenceUtils.getString(Xmas2023SaveInfo.Companion.getSavedKey(), "{}"), Xmas2023SaveInfo.class);
        } catch (Exception unused) {
            xmas2023SaveInfo = new Xmas2023SaveInfo(null, null, null, null, false, false, false, 127, null);
        }
        return xmas2023SaveInfo;
    }
}
