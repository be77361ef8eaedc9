package tech.torravel.fitapps_core_android.utils

import android.content.SharedPreferences
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex

/**
 * Turns [SharedPreferences] entries into flows. Each observed key is listed in [flowDataList]
 * with the channel of its collector; [listener] sends the new value to the channels of the
 * changed key.
 */
class PrefsFlowFactory(val prefs: SharedPreferences) {

    data class PrefFlowData<T>(
        val key: String,
        val channel: SendChannel<T>,
        val reader: (SharedPreferences) -> T,
    )

    val mutex = Mutex()

    val flowDataList: MutableList<PrefFlowData<*>> = java.util.concurrent.CopyOnWriteArrayList()

    val prefFlows: MutableList<PrefFlowData<*>>
        get() = flowDataList

    @Suppress("UNCHECKED_CAST")
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        flowDataList.filter { it.key == key }.forEach { data ->
            data as PrefFlowData<Any?>
            data.channel.trySend(data.reader(preferences))
        }
    }

    /** The value [read] gives now, then again after each change of the preferences. */
    fun <T> createFlow(read: () -> T): Flow<T> = callbackFlow {
        val changes = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
        send(read())
        prefs.registerOnSharedPreferenceChangeListener(changes)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(changes) }
    }.distinctUntilChanged()
}
