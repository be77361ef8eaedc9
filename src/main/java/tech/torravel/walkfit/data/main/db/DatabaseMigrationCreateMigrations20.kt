/*
 * Adds a non-null integer synced column to history_activity with the value 1. Every row that
 * already exists is then marked with synced 0. All id and created_at_utc values are first read
 * into a list, and each row is then updated by its string id.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.addIntColumn
import tech.torravel.fitapps_database_helper.extenstion.forEachRow

class DatabaseMigrationCreateMigrations20(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.addIntColumn(
            tableName = "history_activity",
            columnName = "synced",
            columnValue = 1,
            isNotNull = true
        )

        // The rows are collected before any update, so no write happens while the SELECT is still
        // being read.
        val updates: MutableList<DatabaseMigrationCreateMigrations20Migrate1HistoryActivityUpdate> =
            mutableListOf()
        db.forEachRow(
            sql = "SELECT id, created_at_utc FROM history_activity"
        ) { cursor ->
            updates.add(
                DatabaseMigrationCreateMigrations20Migrate1HistoryActivityUpdate(
                    id = cursor.getString(0),
                    createdAtUtc = cursor.getString(1)
                )
            )
        }

        for (update in updates.toList()) {
            val contentValues = ContentValues()
            contentValues.put("created_at_utc", update.createdAtUtc)
            // Every row present when the migration runs ends with synced = 0. This overrides the
            // value 1 given when the column was added.
            contentValues.put("synced", 0)

            // Matching by id makes each update touch only the row it was read from. An empty table
            // leaves the list empty, so nothing is updated.
            db.update(
                "history_activity",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues,
                "id=?",
                arrayOf(update.id)
            )
        }
    }
}
