/*
 * Turns the notification schedule preference into a stream: collect registers a new channel with
 * the shared factory under a fixed key, emits a first read, then forwards whatever arrives on that
 * channel until collection stops. The listener is attached to prefs when the factory's shared list
 * is empty before this entry is added, and detached once the list is empty again.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory.PrefFlowData

class NotificationScheduleInfoFlowBody constructor(
    private val factory: PrefsFlowFactory,
    private val sourceReader: (SharedPreferences) -> NotificationScheduleInfo,
) {
    // Emits the current value, then every value the factory's listener sends for this key.
    suspend fun collect(collector: FlowCollector<NotificationScheduleInfo>) {
        val prefKey = "notifications_schedule_info"
        // Rendezvous channel; cleanup finds this collector's entry by comparing against this
        // channel.
        val channel = Channel<Any>()

        with(factory) {
            if (prefFlows.isEmpty()) {
                prefs.registerOnSharedPreferenceChangeListener(listener)
            }
            mutex.withLock {
                prefFlows.add(PrefFlowData(prefKey, channel, sourceReader))
            }
            try {
                collector.emit(sourceReader(prefs))
                for (value in channel) {
                    collector.emit(value as NotificationScheduleInfo)
                }
            } finally {
                // Runs on cancellation too, so no entry outlives its collector.
                mutex.withLock { prefFlows.removeIf { it.channel == channel } }
                if (prefFlows.isEmpty()) {
                    prefs.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
        }
    }
}
