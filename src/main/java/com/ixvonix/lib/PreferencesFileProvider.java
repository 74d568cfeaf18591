package com.ixvonix.lib;

import androidx.datastore.preferences.PreferenceDataStoreFile;

public final class PreferencesFileProvider extends com.ixvonix.lib.FunctionBase implements com.ixvonix.lib.ComposeNodeFactory {
    public PreferencesFileProvider() {
        super(0);
    }

    @Override
    // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        // Each call resolves the same fixed file name; changing it would lose stored preferences.
        return PreferenceDataStoreFile.a(AppContextProvider.get(null), "moloco_sdk_preferences");
    }
}
