/*
 * Streams the is_force_paid boolean preference: collect adds an entry for a fresh channel to the
 * factory's shared registration list, emits sourceReader's current read, then relays each value
 * delivered on the channel. If the list is empty before this entry is added, the factory's
 * listener is attached to prefs, and the cleanup detaches it once the list is empty again.
 */
package tech.torravel.fitapps_debugmenu.data

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory.PrefFlowData

class UserForcePaidFlowBody constructor(
    private val factory: PrefsFlowFactory,
    private val sourceReader: (SharedPreferences) -> Boolean,
) {
    // Emits the current value, then every value the factory's listener sends for this key.
    suspend fun collect(collector: FlowCollector<Boolean>) {
        val prefKey = "is_force_paid"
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
                    // The channel is typed Any, so each received value is cast back to Boolean
                    // before it is emitted.
                    collector.emit(value as Boolean)
                }
            } finally {
                mutex.withLock { prefFlows.removeIf { it.channel == channel } }
                if (prefFlows.isEmpty()) {
                    prefs.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
        }
    }
}
