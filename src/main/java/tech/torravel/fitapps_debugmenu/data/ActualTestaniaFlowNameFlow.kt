/*
 * Turns the string preference under key "actual_testania_flow_name" into a cold Flow: each
 * collection registers its own channel with the factory, emits block's current value, then
 * re-emits what arrives on that channel until collection ends.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

fun PrefsFlowFactory.getActualTestaniaFlowNameFlow(block: (SharedPreferences) -> String): Flow<String> {
    return flow {
        // A fresh channel per collection lets cleanup remove only this collector's entry.
        val channel = Channel<String>()
        // The preference listener is only registered while at least one flow is collected
        if (prefFlows.isEmpty()) {
            prefs.registerOnSharedPreferenceChangeListener(listener)
        }
        mutex.withLock {
            prefFlows.add(PrefsFlowFactory.PrefFlowData("actual_testania_flow_name", channel, block))
        }
        try {
            emit(block(prefs))
            for (value in channel) {
                emit(value)
            }
        } finally {
            // Runs on completion or cancellation, so an ended collection never stays registered.
            mutex.withLock {
                prefFlows.removeIf { (_, flowChannel) -> flowChannel == channel }
            }
            if (prefFlows.isEmpty()) {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }
}
