/*
 * Supplies the app's preference store as a zero-argument Kotlin function; each invoke builds a new
 * DataStore from DefaultPreferencesProducer and wraps it in PreferencesMrefStore.
 */
package com.ixvonix.lib;

import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceStoreInitializer extends Lambda implements Function0 {

    /**
     * Shared instance that Providers uses as its lazy initializer.
     */
    public static final PreferenceStoreInitializer instance = new PreferenceStoreInitializer();

    @Override
    public final Object invoke() {
        PreferenceDataStore store = (PreferenceDataStore) PreferenceDataStoreFactory.INSTANCE.create(new DefaultPreferencesProducer());
        return new PreferencesMrefStore(store);
    }

    public PreferenceStoreInitializer() {
        // An arity of 0 matches Function0.
        super(0);
    }
}
