/*
 * Opens the app-private SharedPreferences file named odt_storage (mode 0 being MODE_PRIVATE) and
 * pairs it with a new OdtHelper.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

public final class OdtStorage {
    public final SharedPreferences preferences;
    public final OdtHelper helper;
    private static final String PREF_NAME_STORAGE = "odt_storage";

    public OdtStorage(Context context2) {
        super();
        this.preferences = context2.getSharedPreferences(PREF_NAME_STORAGE, 0);
        this.helper = new OdtHelper();
    }
}
