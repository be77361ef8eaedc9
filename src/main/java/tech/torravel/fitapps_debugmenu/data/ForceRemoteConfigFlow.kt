/*
 * Exposes the "force_remote_config" flag as a flow built the same way. It emits reader's current
 * Boolean first, then each value received on this collection's channel. The finally block removes
 * the entry matched by channel identity. Once the list is empty, it unregisters the shared
 * listener.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

internal fun PrefsFlowFactory.forceRemoteConfigFlow(
    reader: (SharedPreferences) -> Boolean,
): Flow<Boolean> {
    return flow {
        val channel = Channel<Any?>()
        // The shared listener is registered only while at least one flow is being collected
        if (flowDataList.isEmpty()) {
            prefs.registerOnSharedPreferenceChangeListener(listener)
        }
        mutex.withLock {
            flowDataList.add(PrefsFlowFactory.PrefFlowData("force_remote_config", channel, reader))
        }
        try {
            emit(reader(prefs))
            for (value in channel) {
                // A null or non-Boolean value arriving here makes the cast throw. That ends
                // collection, but the finally cleanup still runs.
                emit(value as Boolean)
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
