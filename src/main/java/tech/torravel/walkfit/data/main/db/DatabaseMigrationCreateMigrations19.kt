/*
 * Moves a package prefix inside the stored reminder texts so that they name the new package. All
 * id, title and message values are first read into a list. Each row is then updated by id with the
 * prefix replaced in both columns.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.forEachRow

class DatabaseMigrationCreateMigrations19(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Rows are gathered first, so no update runs while the rows of the SELECT are still being
        // read.
        val updates: MutableList<DatabaseMigrationCreateMigrations19MigrateReminderUpdate> =
            mutableListOf()

        db.forEachRow(
            sql = "SELECT id, title, message FROM reminders"
        ) { cursor ->
            updates.add(
                DatabaseMigrationCreateMigrations19MigrateReminderUpdate(
                    id = cursor.getLong(0),
                    title = cursor.getString(1),
                    message = cursor.getString(2)
                )
            )
        }

        // Stored reminder texts reference class names whose package has moved
        for (update in updates.toList()) {
            val contentValues = ContentValues()

            // A null title stays null. Every occurrence is replaced, so a text holding
            // "tech.torravel.walkfit.domain.model.reminders.ReminderText" becomes
            // "tech.torravel.walkfit.models.reminder.ReminderText". A text without the old prefix
            // is written back unchanged.
            contentValues.put("title", update.title?.replace(
                oldValue = "tech.torravel.walkfit.domain.model.reminders.",
                newValue = "tech.torravel.walkfit.models.reminder."
            ))

            contentValues.put("message", update.message.replace(
                oldValue = "tech.torravel.walkfit.domain.model.reminders.",
                newValue = "tech.torravel.walkfit.models.reminder."
            ))

            // Each row is matched by its own id, so only the row the values were read from is
            // changed.
            db.update(
                "reminders",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues,
                "id=?",
                arrayOf(update.id)
            )
        }
    }
}
