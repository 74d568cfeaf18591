/*
 * Supplies the lazily loaded ConstellationInfo by reading the JSON saved under
 * prefConstellationsInfo and parsing it with Gson. The read defaults to "{}", so an empty store
 * parses to an all-default object.
 */
package com.norsalix.art.model;

import com.google.gson.Gson;
import com.ixvonix.lib.PreferenceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConstellationInfo$Companion$constellationInfo$2 extends Lambda<ConstellationInfo> implements Function0<ConstellationInfo>
{
    public static final ConstellationInfo$Companion$constellationInfo$2 INSTANCE;
    
    static {
        INSTANCE = new ConstellationInfo$Companion$constellationInfo$2();
    }
    
    public ConstellationInfo$Companion$constellationInfo$2() {
        super(0);
    }
    
    @Override
    public final ConstellationInfo invoke() {
        ConstellationInfo obj = null;

        try {
            final String json = PreferenceUtils.getString("prefConstellationsInfo", "{}");
            obj = new Gson().fromJson(json, ConstellationInfo.class);
            return obj;
        }
        catch (Exception e) {
            // Any parse failure yields a fresh instance built with mask 127, every field at its
            // default, instead of passing the exception on.
            return new ConstellationInfo(0, false, null, null, false, null, null, 127, null);
        }
    }
}
