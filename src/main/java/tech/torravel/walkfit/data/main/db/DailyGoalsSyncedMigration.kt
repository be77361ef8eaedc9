/*
 * Adds a synced flag to daily_goals and sets it to 1 on every existing row. It then resets the
 * flag to 0 for rows dated yesterday or later.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import java.time.LocalDate

import tech.torravel.fitapps_database_helper.extenstion.addColumn

internal class DailyGoalsSyncedMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {

        db.addColumn(
            tableName = "daily_goals",
            columnName = "synced",
            columnDefaultValue = 1,
            defaultValueFromMigration = true,
        )

        // This uses the device's default time zone. toString gives ISO yyyy-MM-dd text, and the
        // where clause compares it as text, so stored dates need the same format to order
        // correctly.
        val yesterday = LocalDate.now().minusDays(1)

        db.update(
            table = "daily_goals",
            conflictAlgorithm = SQLiteDatabase.CONFLICT_IGNORE,
            values = ContentValues().apply {
                put("synced", 0)
            },
            whereClause = "date>=?",
            whereArgs = arrayOf(yesterday.toString())
        )
    }
}
