/*
 * Exposes one fixed string preference from a Preferences flow. Each collection subscribes to the
 * source through PreferenceMapCollector.
 */
package com.ixvonix.lib

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStringFlow(private val source: Flow<Preferences>) : Flow<String> {
    private val key = "com.moloco.sdk.mref"

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PreferenceMapCollector(collector, key))
    }

}
