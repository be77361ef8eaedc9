package tech.torravel.walkfit.data.main.db

/**
 * One awards row as CursorRowCollector reads it in a migration: id, type, text and the seen flag
 * (stored as 1 or 0).
 */
data class OldAwardEntity(
    val id: String,
    val type: String,
    val text: String,
    val seen: Boolean,
)
