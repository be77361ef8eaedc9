/*
 * Converts challenges between the domain model and the Room entity. The enum type is stored as its
 * string key, and the start date-time is stored as text written with the shared
 * DATE_TIME_FORMATTER; reading a row back reverses both steps.
 */
package tech.torravel.walkfit.data.challenges.mappers

import java.time.LocalDateTime

import tech.torravel.fitapps_core.extention.DATE_TIME_FORMATTER
import tech.torravel.fitapps_core.extention.format
import tech.torravel.walkfit.data.challenges.db.ChallengeEntity
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeType

fun ChallengeEntity.toChallenge(): Challenge? {
    // A key that ChallengeType.fromKey does not recognise gives null rather than an exception, so
    // callers must drop such rows.
    val challengeType = ChallengeType.fromKey(type) ?: return null
    // Parsing uses the same formatter that toChallengeEntity writes with, so stored dates
    // round-trip; text in any other format makes parse throw.
    return Challenge(
        type = challengeType,
        lastAttempt = Challenge.Attempt(
            startDateTime = LocalDateTime.parse(lastAttempt.startDate, DATE_TIME_FORMATTER),
            isCompleted = lastAttempt.isCompleted
        ),
        completedTimes = completedTimes
    )
}

fun Challenge.toChallengeEntity(): ChallengeEntity {
    return ChallengeEntity(
        type = type.key,
        lastAttempt = ChallengeEntity.Attempt(
            startDate = lastAttempt.startDateTime.format(DATE_TIME_FORMATTER),
            isCompleted = lastAttempt.isCompleted
        ),
        completedTimes = completedTimes
    )
}
