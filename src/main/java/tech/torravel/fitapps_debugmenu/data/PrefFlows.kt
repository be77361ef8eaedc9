/*
 * Builds a cold Boolean flow over the factory's shared preferences: each collection adds its own
 * channel entry to the factory's list, emits the mapper's current value, then relays values sent
 * to that channel until it stops.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

@Suppress("NOTHING_TO_INLINE")
internal inline fun PrefsFlowFactory.createFlow(
    noinline mapper: (SharedPreferences) -> Boolean,
): Flow<Boolean> {
    return flow {
        val prefs = this@createFlow.prefs
        val mutex = this@createFlow.mutex
        val flows = this@createFlow.flowDataList
        val listener = this@createFlow.listener

        // A fresh channel per collection lets the cleanup remove only this collector's entry.
        val channel = Channel<Boolean>()

        // The shared listener is registered only while at least one flow is collected
        if (flows.isEmpty()) {
            prefs.registerOnSharedPreferenceChangeListener(listener)
        }
        mutex.withLock {
            flows += PrefsFlowFactory.PrefFlowData(
                key = "compose_highlight_enabled",
                channel = channel,
                reader = mapper,
            )
        }
        try {
            // Emitting the current value first gives a collector a state before any change
            // arrives.
            emit(mapper(prefs))
            for (b in channel) emit(b)
        } finally {
            // Runs on completion or cancellation, so no entry outlives its collector and the last
            // one out detaches the listener.
            mutex.withLock {
                flows.removeIf { it.channel == channel }
            }
            if (flows.isEmpty()) {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }
}
