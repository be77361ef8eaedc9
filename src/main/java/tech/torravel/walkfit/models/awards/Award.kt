/*
 * Immutable, serializable record of one achieved award: its type, first and latest achievement
 * dates, achievement count and two display flags.
 */
package tech.torravel.walkfit.models.awards

import androidx.compose.runtime.Immutable
import java.io.Serializable
import java.time.LocalDate

@Immutable
data class Award(
    val type: AwardType,
    val firstAchievedAt: LocalDate,
    val lastAchievedAt: LocalDate,
    val acknowledged: Boolean,
    val timesAchieved: Int,
    val wasShown: Boolean,
) : Serializable
