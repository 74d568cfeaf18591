package com.norsalix.art.model;

import com.google.gson.Gson;
import com.ixvonix.lib.PrefsStore;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.ComposeNodeFactory;

/**
 * Loader behind the lazy singleton: reads the stored JSON or falls back to defaults.
 */
final class FuriousRacingEventInfoLoader extends FunctionBase<FuriousRacingEventInfo> implements ComposeNodeFactory<FuriousRacingEventInfo> {
    public static final FuriousRacingEventInfoLoader INSTANCE = new FuriousRacingEventInfoLoader();

    public FuriousRacingEventInfoLoader() {
        super(0);
    }

    @Override // com.ixvonix.lib.ComposeNodeFactory
    public final FuriousRacingEventInfo invoke() {
        try {
            // An empty object is the default, so a first run yields an instance with Gson-chosen
            // field values.
            String string = PrefsStore.getString("prefFuriousRacingEventInfo", "{}");
            Gson gson = new Gson();
            return gson.fromJson(string, FuriousRacingEventInfo.class);
        } catch (Exception e) {
            // Any parse failure is swallowed and replaced with a fully defaulted instance.
            return new FuriousRacingEventInfo(false, null, null, false, null, null, 63, null);
        }
    }
}
