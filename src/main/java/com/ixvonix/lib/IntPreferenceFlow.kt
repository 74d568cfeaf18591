/*
 * Exposes one integer DataStore preference as a Flow. Each upstream Preferences snapshot passes
 * through an inner collector, which emits the value stored under a fixed key or a fallback.
 */
package com.ixvonix.lib

import androidx.datastore.preferences.core.intPreferencesKey

class IntPreferenceFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>,
    private val defaultValue: Int?
) : kotlinx.coroutines.flow.Flow<Int> {
    private val preferenceKey: String = "prefCardEventUnlockCoupon"

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        upstream.collect(IntPreferenceCollector(collector, preferenceKey, defaultValue))
    }

    class IntPreferenceCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
        private val preferenceKey: String,
        private val defaultValue: Int?
    ) : kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
        override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
            // A missing key yields defaultValue, and a null default yields 0, so the flow never
            // emits null.
            val out = value[intPreferencesKey(preferenceKey)] ?: defaultValue ?: 0
            downstream.emit(out)
        }
    }
}
