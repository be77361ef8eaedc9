/*
 * Builds a Boolean flow for a preference key the caller supplies. It reads the value once, then
 * forwards channel values, then deregisters when collection stops.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

internal fun PrefsFlowFactory.isNeedToShowIdentifiersFlow(
    key: String,
    reader: (SharedPreferences) -> Boolean,
): Flow<Boolean> = flow {
    val channel = Channel<Any?>()
    // The shared listener is registered only while at least one flow is being collected
    if (flowDataList.isEmpty()) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }
    mutex.withLock {
        // Entries with the same key can coexist. Each collection adds its own entry, and they
        // differ only by channel.
        flowDataList.add(PrefsFlowFactory.PrefFlowData(key, channel, reader))
    }

    try {
        emit(reader(prefs))
        for (value in channel) {
            emit(value as Boolean)
        }
    } finally {
        mutex.withLock {
            // Removal matches by channel reference rather than key, so other collectors of the
            // same key keep their entries.
            flowDataList.removeIf { (_, flowChannel) -> flowChannel == channel }
        }
        if (flowDataList.isEmpty()) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
