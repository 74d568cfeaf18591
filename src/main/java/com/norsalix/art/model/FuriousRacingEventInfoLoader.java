/*
 * Supplies the lazy initializer for the shared FuriousRacingEventInfo by reading the stored JSON
 * and parsing it with Gson.
 */
package com.norsalix.art.model;

import com.google.gson.Gson;
import com.ixvonix.lib.PreferenceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FuriousRacingEventInfoLoader extends Lambda<FuriousRacingEventInfo> implements Function0<FuriousRacingEventInfo> {
    public static final FuriousRacingEventInfoLoader INSTANCE = new FuriousRacingEventInfoLoader();

    public FuriousRacingEventInfoLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final FuriousRacingEventInfo invoke() {
        try {
            // "{}" is the fallback when nothing is stored; Gson then uses the public no-arg
            // constructor and sets no fields, giving all defaults.
            String string = PreferenceUtils.getString("prefFuriousRacingEventInfo", "{}");
            Gson gson = new Gson();
            return gson.fromJson(string, FuriousRacingEventInfo.class);
        } catch (Exception e) {
            return new FuriousRacingEventInfo(false, null, null, false, null, null, 63, null);
        }
    }
}
