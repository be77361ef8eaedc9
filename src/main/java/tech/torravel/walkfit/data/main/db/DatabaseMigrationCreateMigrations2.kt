/*
 * Adds a created_at text column to daily_goals and fills it for each existing goal. The value is
 * derived from the goal's id, which is read as a timestamp and formatted as a date-time string.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core.extention.toDateTimeString

class DatabaseMigrationCreateMigrations2(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // NOT NULL needs a default for the rows already present, so they hold an empty string
        // until the loop below fills them.
        db.execSQL("ALTER TABLE daily_goals ADD COLUMN created_at TEXT DEFAULT '' NOT NULL")

        val cursor = db.query("SELECT id FROM daily_goals")

        // When the table is empty, moveToFirst returns false, and created_at is left as the
        // default empty string everywhere.
        if (cursor.moveToFirst()) {
            do {
                val goalId = cursor.getLong(0)

                // The goal id holds its creation time
                val updateValues = ContentValues()
                updateValues.put(
                    "created_at",
                    DateConvertUtils.toLocalDateTime(goalId).toDateTimeString()
                )

                // The update runs while the cursor over the same table is still open, and each row
                // is matched by the id it was read with.
                db.update(
                    "daily_goals",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    updateValues,
                    "id=?",
                    arrayOf(goalId)
                )
            } while (cursor.moveToNext())
        }

        cursor.close()
    }
}
