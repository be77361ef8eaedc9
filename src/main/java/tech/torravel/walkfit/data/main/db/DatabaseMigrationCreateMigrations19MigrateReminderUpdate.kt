/*
 * Holds one reminders row read by the version 19 migration: its id, plus the raw title and message
 * text.
 */
package tech.torravel.walkfit.data.main.db

data class DatabaseMigrationCreateMigrations19MigrateReminderUpdate(
    val id: Long,
    val title: String?,
    val message: String,
) {
    override fun toString(): String = "ReminderUpdate(id=$id, title=$title, message=$message)"
}
