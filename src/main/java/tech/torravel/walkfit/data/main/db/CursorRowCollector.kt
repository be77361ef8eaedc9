/*
 * Turns each cursor row into one migration record and appends it to the shared builder list. The
 * caller invokes it once per row, so the list fills as the rows are read. Index 0 reads reminder
 * rows, 1 reads history activity dates, and any other value reads award rows.
 */
package tech.torravel.walkfit.data.main.db

import android.database.Cursor
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import tech.torravel.fitapps_core.extention.dateTimeFormatter

/**
 * Reads one cursor row during a migration and adds the resulting record to [builder];
 * [index] selects which migration's row layout is read.
 */
@Suppress("DuplicatedCode")
class CursorRowCollector(
    val builder: MutableList<Any>, val index: Int
) : Function1<Cursor, Unit> {
    override fun invoke(cursor: Cursor) {
        when (index) {
            0 -> {
                val id = cursor.getLong(0)
                // Column 1 may be NULL, so title is read through isNull, while columns 0 and 2 are
                // read directly.
                val title = if (cursor.isNull(1)) null else cursor.getString(1)
                val text = cursor.getString(2)
                builder.add(DatabaseMigrationCreateMigrations19MigrateReminderUpdate(id, title, text))
            }
            1 -> {
                val dateStr = cursor.getString(1)
                try {
                    // A successful parse means the date already matches dateTimeFormatter, so that
                    // row adds nothing; only rows whose date fails this parse reach builder.
                    dateTimeFormatter.let { LocalDateTime.parse(dateStr, it) }
                } catch (_: DateTimeParseException) {
                    // Dates not yet in the expected format are rewritten into it
                    val newDateStr =
                        LocalDateTime.parse(dateStr).format(dateTimeFormatter)
                    // The fallback uses the ISO default of LocalDateTime.parse, and a date
                    // matching neither format throws out of invoke.
                    builder.add(
                        DatabaseMigrationCreateMigrations20Migrate1HistoryActivityUpdate(
                            id = cursor.getString(0),
                            createdAtUtc = newDateStr
                        )
                    )
                }
            }
            else -> {
                // seen is true only for the integer 1; 0, 2 or any other value gives false.
                builder.add(
                    OldAwardEntity(
                        id = cursor.getString(0),
                        type = cursor.getString(1),
                        text = cursor.getString(2),
                        seen = (cursor.getInt(3) == 1),
                    )
                )
            }
        }
    }
}
