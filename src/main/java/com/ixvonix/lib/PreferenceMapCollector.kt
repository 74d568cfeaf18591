/*
 * Forwards each Preferences snapshot as the string stored under the given key, null when absent,
 * unchecked-cast to T.
 */
package com.ixvonix.lib

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PreferenceMapCollector<T>(
    private val collector: FlowCollector<T>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[stringPreferencesKey(key)] as T)
    }

}
