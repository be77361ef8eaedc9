/*
 * Converts between a stored "key=number" string and a pair; for example, "d=42" becomes ("d", 42).
 */
package tech.torravel.fitapps_pedometer.data.mapper

import tech.torravel.fitapps_core_android.data_store.DataStoreMapper

internal object DateToStepsPairMapper : DataStoreMapper<String, Pair<String, Long>> {

    override fun fromStore(store: String): Pair<String, Long> {
        val items = store.split('=')
        // A string without '=' or with a non-numeric total throws.
        return items[0] to items[1].toLong()
    }

    override fun toStore(read: Pair<String, Long>): String {
        return "${read.first}=${read.second}"
    }
}
