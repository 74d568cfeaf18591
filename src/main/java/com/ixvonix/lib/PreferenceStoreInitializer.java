package com.ixvonix.lib;

import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

/**
 * Builds the preference data store wrapper; used as the lazy initializer in Providers.
 */
public final class PreferenceStoreInitializer extends FunctionBase implements ComposeNodeFactory {

    public static final PreferenceStoreInitializer instance = new PreferenceStoreInitializer();

    @Override
    public final Object invoke() {
        PreferenceDataStore store = PreferenceDataStoreFactory.b(new DefaultPreferencesProducer());
        return new PreferencesMrefStore(store);
    }

    public PreferenceStoreInitializer() {
        // Zero arguments, matching invoke taking none.
        super(0);
    }
}
