/*
 * Room row for one challenge, keyed by its type string so each type has one row; @Embedded stores
 * the attempt's fields as columns of the same table.
 */
package tech.torravel.walkfit.data.challenges.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ChallengeEntity(
    @PrimaryKey val type: String,
    @Embedded val lastAttempt: Attempt,
    val completedTimes: Int
) {
    data class Attempt(
        val isCompleted: Boolean,
        val startDate: String,
    )
}
