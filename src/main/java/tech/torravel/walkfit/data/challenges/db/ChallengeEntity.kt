package tech.torravel.walkfit.data.challenges.db

import androidx.room.Entity

/**
 * Attempt is stored as text and a flag; ChallengeMappers converts it to and from dates.
 */
@Entity
data class ChallengeEntity(
    val type: String,
    val lastAttempt: Attempt,
    val completedTimes: Int
) {
    data class Attempt(
        val isCompleted: Boolean,
        val startDate: String,
    )
}
