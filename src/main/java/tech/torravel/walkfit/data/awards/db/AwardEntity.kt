/*
 * One stored award per type and category pair, with ISO date strings, a count and two display
 * flags.
 */
package tech.torravel.walkfit.data.awards.db

import androidx.room.Entity

@Entity(primaryKeys = ["type", "category"])
data class AwardEntity(
    val type: String,
    val category: String,
    val firstAchievedAt: String,
    val lastAchievedAt: String,
    val timesAchieved: Int,
    val acknowledged: Boolean,
    val wasShown: Boolean
)
