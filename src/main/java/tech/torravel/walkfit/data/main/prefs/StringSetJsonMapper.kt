/*
 * Stores a Set<String> as one JSON array string through appJson with a set serializer, so the set
 * fits a string preference. Repeated entries in stored text collapse into one on decoding.
 */
package tech.torravel.walkfit.data.main.prefs

import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.serialization.appJson

class StringSetJsonMapper : DataStoreMapper<String, Set<String>> {

    override fun fromStore(store: String): Set<String> {
        return appJson.decodeFromString(
            SetSerializer(String.serializer()),
            store,
        )
    }

    override fun toStore(read: Set<String>): String {
        return appJson.encodeToString(
            SetSerializer(String.serializer()),
            read,
        )
    }
}
