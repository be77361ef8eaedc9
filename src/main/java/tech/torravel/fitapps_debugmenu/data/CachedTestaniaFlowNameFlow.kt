/*
 * Turns the "cached_testania_flow_name" preference into a cold Flow of nullable strings: each
 * collection emits block's current value, null included, then forwards values from its own channel
 * until it ends.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

fun PrefsFlowFactory.getCachedTestaniaFlowNameFlow(block: (SharedPreferences) -> String?): Flow<String?> = flow {
    val channel = Channel<String?>()
    // The preference listener is only registered while at least one flow is collected
    if (prefFlows.isEmpty()) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }
    mutex.withLock {
        prefFlows.add(PrefsFlowFactory.PrefFlowData("cached_testania_flow_name", channel, block))
    }
    try {
        // Emitting first means collectors get the stored value without waiting for a change.
        emit(block(prefs))
        for (value in channel) {
            emit(value)
        }
    } finally {
        mutex.withLock {
            prefFlows.removeIf { (_, flowChannel) -> flowChannel == channel }
        }
        // Unregisters the shared listener only when no collector of any key remains.
        if (prefFlows.isEmpty()) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
