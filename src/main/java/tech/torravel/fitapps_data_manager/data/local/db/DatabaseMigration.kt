/*
 * Holds migrations for the activity table. InvalidDateTimeMigration reads every activity row and
 * deletes each row whose date_time_utc text fails to parse with the shared dateTimeFormatter,
 * matching on the (date_time_utc, source) key pair.
 */
package tech.torravel.fitapps_data_manager.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDateTime
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.fitapps_database_helper.extenstion.querySelect

class DatabaseMigration {

    companion object {
        // Version 1 to 2 is the generated auto-migration; 2 to 3 drops rows with unparsable times.
        val migrations = arrayOf<Migration>(InvalidDateTimeMigration(2, 3))
    }

    class InvalidDateTimeMigration(
        startVersion: Int,
        endVersion: Int
    ) : Migration(startVersion, endVersion) {
        // Deletes activity rows whose date_time_utc cannot be parsed.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Inside the block, columns are read in SELECT order: 0 is date_time_utc and 1 is
            // source.
            database.querySelect("SELECT date_time_utc, source FROM activity") {
                val dateTimeUtcString = getString(0)
                try {
                    // The parsed value is discarded; only whether parsing throws decides if the
                    // row is deleted.
                    LocalDateTime.parse(dateTimeUtcString, dateTimeFormatter)
                } catch (e: Exception) {
                    val where = "date_time_utc = ? AND source = ?"
                    val deleteQuery = ArrayList<String>()
                    deleteQuery.add("DELETE FROM ".plus("activity"))
                    deleteQuery.add(" WHERE ".plus(where))
                    // Both key columns are bound as arguments, so the DELETE targets the single
                    // row with that primary key and leaves rows from other sources at the same
                    // time untouched.
                    database.execSQL(deleteQuery.joinToString(" "), arrayOf<Any?>(dateTimeUtcString, getString(1)))
                }
            }
        }
    }
}
