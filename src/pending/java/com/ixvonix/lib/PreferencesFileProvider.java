/*
 * Zero-argument lambda that returns the file backing a Preferences DataStore with a fixed name,
 * resolved against the context from AppContextProvider.
 */
package com.ixvonix.lib;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFileProvider extends Lambda implements Function0 {
    public PreferencesFileProvider() {
        super(0);
    }

    @Override
    // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        // preferencesDataStoreFile puts the name, with a .preferences_pb suffix, under the
        // context's datastore directory.
        return PreferenceDataStoreFile.preferencesDataStoreFile(AppContextProvider.get(null), "moloco_sdk_preferences");
    }
}
