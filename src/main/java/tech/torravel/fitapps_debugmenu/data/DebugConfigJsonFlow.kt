/*
 * Turns the "debug_remote_config_json" preference into a cold flow of its string value. Each
 * collection reads the current value through reader, then emits whatever arrives on its own
 * channel. Each collection adds itself to the factory's shared list under mutex and removes itself
 * in finally, so cancellation or a failed emit also cleans up.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

internal fun PrefsFlowFactory.debugConfigJsonFlow(
    reader: (SharedPreferences) -> String?
): Flow<String?> {
    return flow {
        // The default capacity is rendezvous. This channel's identity is what later picks out
        // exactly this collection's entry for removal.
        val channel = Channel<Any?>()
        // The shared listener is registered only while at least one flow is being collected
        if (flowDataList.isEmpty()) {
            prefs.registerOnSharedPreferenceChangeListener(listener)
        }
        mutex.withLock {
            flowDataList.add(PrefsFlowFactory.PrefFlowData("debug_remote_config_json", channel, reader))
        }
        try {
            emit(reader(prefs))
            for (value in channel) {
                emit(value as String?)
            }
        } finally {
            mutex.withLock {
                flowDataList.removeIf { (_, flowChannel) -> flowChannel == channel }
            }
            if (flowDataList.isEmpty()) {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }
}
