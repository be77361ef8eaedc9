/*
 * Drops the platform column from users, creates the awards table with its grouped awards_view, and
 * backfills the streak awards earned by existing daily goal streaks. Each streak row from
 * daily_goal_steaks_view is read in start date order. For every streak award whose duration the
 * streak reaches, a row is inserted and marked as acknowledged.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDate
import tech.torravel.fitapps_database_helper.extenstion.dropColumn
import tech.torravel.fitapps_database_helper.extenstion.forEachRow
import tech.torravel.walkfit.models.awards.AwardType

class DatabaseMigrationCreateMigrations23(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.dropColumn(
            tableName = "users",
            columnName = "platform"
        )

        // The key includes achieved_at, so the same award in the same category can be stored once
        // per day it was earned.
        db.execSQL(
            """
                                    CREATE TABLE awards (
                                    achieved_at TEXT NOT NULL,
                                    type TEXT NOT NULL,
                                    category TEXT NOT NULL,
                                    acknowledged INTEGER NOT NULL,
                                    PRIMARY KEY(`achieved_at`, `type`, `category`)
                                )
                            """
        )

        // The view gives one row per category and type. acknowledged is 0 if any occurrence is
        // unacknowledged. last_achieved_at takes the MAX of the ISO date text, which orders the
        // same way as the dates do.
        db.execSQL(
            """
    CREATE VIEW `awards_view` AS SELECT 
            awards.type,
            awards.category,
            MIN(awards.acknowledged) as acknowledged,
            MAX(awards.achieved_at) as last_achieved_at,
            COUNT(*) AS times_achieved
        FROM awards
        GROUP BY category, type
                        """
        )

        val entries = AwardType.StreakAwardType.entries

        // Grants the streak awards already earned by existing daily goal streaks
        db.forEachRow(
            sql = "SELECT start_date, duration FROM daily_goal_steaks_view ORDER BY start_date ASC"
        ) { cursor ->
            val startDate = LocalDate.parse(cursor.getString(0))
            val duration = cursor.getInt(1)

            // A streak earns every award whose duration is at most its length. A 10-day streak,
            // for example, gets awards of duration 3 and 7 but not 14.
            entries.filter { duration >= it.duration }.forEach { award ->
                val values = ContentValues()
                // The award counts as reached on the last day of its duration. A streak starting
                // on day D earns a 7-day award on D plus 6 days. The date is written in the same
                // ISO form that LocalDate.parse reads.
                values.put("achieved_at", startDate.plusDays(award.duration - 1L).toString())
                values.put("type", award.key)
                values.put("category", award.category.key)
                // Backfilled awards are stored as already acknowledged.
                values.put("acknowledged", 1)

                // CONFLICT_REPLACE makes a repeated date, type and category pair overwrite the
                // earlier row instead of failing.
                db.insert("awards", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }
}
