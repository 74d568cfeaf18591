/*
 * Mutable holder of initialisation settings, all set at once by its constructor: flags, a limit, a
 * set of confirm modes, a two-level map of NamedValue pairs, an error config, a JSON array, a name
 * and three optional strings.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public final class InitConfig {
    public boolean enabled;
    /**
     * An outer key maps to an inner map from names to NamedValue pairs.
     */
    public Map<String, Map<String, NamedValue>> map;
    public ErrorConfig source;
    public int limit;
    public boolean flag;
    public EnumSet<ConfirmMode> types;
    public boolean flagG;
    public boolean flagH;
    public JSONArray array;
    public String name;
    public boolean flagK;
    @Nullable
    public String valueL;
    @Nullable
    public String valueM;
    @Nullable
    public String valueN;

    /**
     * Plain mutable pair of two strings.
     */
    public static final class NamedValue {
        public String first;
        public String second;

        public NamedValue(String o, String str) {
            this.first = o;
            this.second = str;
        }
    }

    /**
     * Stores each argument as given, with no copying or validation; the raw EnumSet and HashMap
     * parameters are assigned to the typed fields unchecked.
     */
    public InitConfig(boolean enabled, int limit, EnumSet types, HashMap map, boolean flag, ErrorConfig source, boolean flagG, boolean flagH, JSONArray array,
            String name, boolean flagK, @Nullable String valeL, @Nullable String valeM, @Nullable String valeN) {
        this.enabled = enabled;
        this.map = map;
        this.source = source;
        this.limit = limit;
        this.flag = flag;
        this.types = types;
        this.flagG = flagG;
        this.flagH = flagH;
        this.array = array;
        this.name = name;
        this.flagK = flagK;
        // valeL, valeM and valeN fill valueL, valueM and valueN and may be null.
        this.valueL = valeL;
        this.valueM = valeM;
        this.valueN = valeN;
    }
}
