package tech.torravel.fitapps_core_android.data_store

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Converts between the type kept in the preferences file ([S]) and the type the app reads ([T]).
 */
interface DataStoreMapper<S, T> {

    fun fromStore(store: S): T

    fun toStore(read: T): S

    companion object {

        /** A date kept as the epoch milliseconds of its start of day in the device zone. */
        fun date(): DataStoreMapper<Long, LocalDate> = object : DataStoreMapper<Long, LocalDate> {
            override fun fromStore(store: Long): LocalDate =
                Instant.ofEpochMilli(store).atZone(ZoneId.systemDefault()).toLocalDate()

            override fun toStore(read: LocalDate): Long =
                read.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }

        /** A date and time kept as epoch milliseconds in the device zone. */
        fun dateTime(): DataStoreMapper<Long, LocalDateTime> = object : DataStoreMapper<Long, LocalDateTime> {
            override fun fromStore(store: Long): LocalDateTime =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(store), ZoneId.systemDefault())

            override fun toStore(read: LocalDateTime): Long =
                read.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }

        fun dateMapper() = date()

        fun localDateMapper() = date()

        fun localDateTimeMapper() = dateTime()
    }
}
