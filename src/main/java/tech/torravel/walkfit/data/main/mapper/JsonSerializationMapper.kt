/*
 * Builds a data store mapper that stores a serializable type as JSON text with the shared appJson
 * settings, the reified T choosing the serializer.
 */
package tech.torravel.walkfit.data.main.mapper

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.walkfit.serialization.appJson

inline fun <reified T : Any> jsonSerializationMapper(): DataStoreMapper<String, T> = object : DataStoreMapper<String, T> {
    override fun fromStore(store: String): T {
        // Throws a serialization exception on malformed or mismatched text.
        return appJson.decodeFromString<T>(store)
    }

    override fun toStore(read: T): String {
        return appJson.encodeToString<T>(read)
    }
}
