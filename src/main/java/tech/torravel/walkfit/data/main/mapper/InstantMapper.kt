/*
 * Stores an Instant as epoch milliseconds, so any finer precision is dropped on save.
 */
package tech.torravel.walkfit.data.main.mapper

import kotlinx.datetime.Instant
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper

class InstantMapper : DataStoreMapper<Long, Instant> {
    override fun fromStore(store: Long) = Instant.fromEpochMilliseconds(store)

    override fun toStore(read: Instant): Long {
        return read.toEpochMilliseconds()
    }
}
