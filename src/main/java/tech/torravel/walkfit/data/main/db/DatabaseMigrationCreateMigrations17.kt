/*
 * Rewrites the title and message of stored reminders for five built-in reminder types so that they
 * hold JSON-encoded string-resource references. migrate builds a fixed list of ReminderUpdate
 * entries and encodes each text with toJson. It then updates the reminders rows whose type column
 * equals the entry's key. The Personal entry has no title, so its rows end up with a NULL title.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderTextStringRes
import tech.torravel.walkfit.models.reminder.ReminderType
import tech.torravel.walkfit.models.reminder.toJson

class DatabaseMigrationCreateMigrations17(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Each entry pairs a reminder type with the texts it should now show. Only the title may
        // be null, while every message is required. A type missing from this list keeps whatever
        // text its rows already hold.
        val updates = listOf(
            ReminderUpdate(
                type = ReminderType.YesterdayReport,
                title = ReminderText.TextResource(ReminderTextStringRes.GOALS_YESTERDAY_REPORT_TITLE),
                message = ReminderText.TextResource(ReminderTextStringRes.GOALS_YESTERDAY_REPORT_MESSAGE)
            ),
            ReminderUpdate(
                type = ReminderType.GoalAchieved,
                title = ReminderText.TextResource(ReminderTextStringRes.GOALS_GOAL_ACHIEVED_TITLE),
                message = ReminderText.TextResource(ReminderTextStringRes.GOALS_GOAL_ACHIEVED_MESSAGE)
            ),
            ReminderUpdate(
                type = ReminderType.DailySteps,
                title = ReminderText.TextResource(ReminderTextStringRes.GOALS_DAILY_STEPS_TITLE),
                message = ReminderText.TextResource(ReminderTextStringRes.GOALS_DAILY_STEPS_MESSAGE)
            ),
            ReminderUpdate(
                type = ReminderType.StartWorkout,
                title = ReminderText.TextResource(ReminderTextStringRes.WORKOUTS_START_WORKOUT_TITLE),
                message = ReminderText.TextResource(ReminderTextStringRes.WORKOUTS_START_WORKOUT_MESSAGE)
            ),
            ReminderUpdate(
                type = ReminderType.Personal,
                title = null,
                message = ReminderText.TextResource(ReminderTextStringRes.PERSONAL_MESSAGE)
            ),
        )

        for (update in updates.toList()) {
            val contentValues = ContentValues()
            // For the Personal entry the safe call yields null. ContentValues stores that as SQL
            // NULL, which clears any title those rows had, rather than skipping the column.
            contentValues.put("title", update.title?.toJson())
            contentValues.put("message", update.message.toJson())

            // Rows are matched by type key, not id, so every row of a type is overwritten and a
            // type with no rows changes nothing. With CONFLICT_IGNORE, a constraint conflict skips
            // that row instead of aborting the migration.
            db.update(
                "reminders",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues,
                "type=?",
                arrayOf(update.type.key)
            )
        }
    }
}
