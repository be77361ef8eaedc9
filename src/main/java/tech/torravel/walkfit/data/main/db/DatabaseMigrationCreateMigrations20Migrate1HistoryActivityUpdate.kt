/*
 * Holds the string id and created_at_utc of one history_activity row, gathered by the version 20
 * migration.
 */
package tech.torravel.walkfit.data.main.db

data class DatabaseMigrationCreateMigrations20Migrate1HistoryActivityUpdate(
    val id: String,
    val createdAtUtc: String
) {
    override fun toString(): String = "HistoryActivityUpdate(id=$id, createdAtUtc=$createdAtUtc)"
}
