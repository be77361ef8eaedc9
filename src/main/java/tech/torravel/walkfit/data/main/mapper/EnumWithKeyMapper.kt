/*
 * Builds a data store mapper that saves an enum constant as its EnumWithKey key and restores it by
 * matching that key.
 */
package tech.torravel.walkfit.data.main.mapper

import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper

inline fun <reified T : Enum<T>> enumWithKeyMapper(): DataStoreMapper<String, T> = object : DataStoreMapper<String, T> {
    override fun fromStore(store: String): T {
        // Throws if no constant has the stored key, or if T does not implement EnumWithKey.
        return enumValues<T>().first { (it as EnumWithKey).key == store }
    }

    override fun toStore(read: T): String {
        return (read as EnumWithKey).key
    }
}
