/*
 * Applies one database update per cursor row and picks the table by kind. For kind 0 it sets
 * last_attempt_start_date on challenges rows whose type matches column 0, using the date in column
 * 1 at midnight through toTimestamp. For every other kind it sets goal_achieved_showed to true on
 * the daily_goals row whose date equals column 0.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.fitapps_core.extention.toTimestamp

internal class ChallengeGoalUpdater(
    private val database: SupportSQLiteDatabase,
    private val kind: Int,
) : (Cursor) -> Unit {

    override operator fun invoke(cursor: Cursor) {
        when (kind) {
            0 -> {
                // Column 1 must be an ISO yyyy-MM-dd date, or parse throws.
                val uid = cursor.getString(0)
                val date = cursor.getString(1)
                val contentValues = ContentValues()
                contentValues.put(
                    "last_attempt_start_date",
                    LocalDate.parse(date).atTime(LocalTime.MIN).toTimestamp(),
                )
                // Conflicts are ignored, and a key with no matching row updates nothing.
                database.update("challenges", SQLiteDatabase.CONFLICT_IGNORE, contentValues, "type=?", arrayOf(uid))
            }

            else -> {
                val uid = cursor.getString(0)
                val contentValues = ContentValues()
                contentValues.put(
                    "goal_achieved_showed",
                    true,
                )
                database.update("daily_goals", SQLiteDatabase.CONFLICT_IGNORE, contentValues, "date=?", arrayOf(uid))
            }
        }
    }
}
