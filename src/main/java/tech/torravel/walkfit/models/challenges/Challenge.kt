/*
 * Pairs a challenge type with its completion count and its latest attempt's start time and
 * completion flag.
 */
package tech.torravel.walkfit.models.challenges

import androidx.compose.runtime.Immutable
import java.time.LocalDateTime

@Immutable
data class Challenge(
    val type: ChallengeType,
    val lastAttempt: Attempt,
    val completedTimes: Int,
) {
    data class Attempt(
        val isCompleted: Boolean,
        val startDateTime: LocalDateTime,
    )
}
