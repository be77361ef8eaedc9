/*
 * Adds a non-null created_at column to users, filled with the sign-up date stored in a preferences
 * DataStore or with the current time when none is stored. Unlike the other migrations, its start
 * and end versions are fixed at 38 and 39, and it reaches the store through the DatabaseMigration
 * it is given.
 */
package tech.torravel.walkfit.data.main.db

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDateTime
import tech.torravel.fitapps_core.extention.dateFormatter
import tech.torravel.fitapps_core_android.data_store.DataStoreMapper
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.fitapps_database_helper.extenstion.addTextColumn

class DatabaseMigrationCreateMigrations24(val migration: DatabaseMigration) :
    Migration(38, 39) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val store: DataStore<Preferences> = migration.prefsManager.getDataStore2()
        val key = longPreferencesKey("sign_up_date")
        // The current time is taken once and serves only as the fallback when no sign-up date is
        // stored.
        val now = LocalDateTime.now()
        val mapper = DataStoreMapper.localDateTimeMapper()

        // The stored sign up date, or the current time when none was saved
        val signUpDate: LocalDateTime =
            DataStoreNonNullValue(DataStoreValue(store, key, mapper), now).blockingGet()

        // Every existing user row receives the same formatted value, written with the shared
        // dateFormatter.
        db.addTextColumn(
            tableName = "users",
            columnName = "created_at",
            columnValue = signUpDate.format(dateFormatter),
            isNotNull = true
        )
    }
}
