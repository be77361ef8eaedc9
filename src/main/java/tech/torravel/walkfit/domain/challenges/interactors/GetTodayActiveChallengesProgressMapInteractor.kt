/*
 * Parameterless invokable contract emitting maps keyed by ChallengeType with ChallengeProgress
 * values; a map lookup returns null for a type that is absent.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

interface GetTodayActiveChallengesProgressMapInteractor {
    operator fun invoke(): Flow<Map<ChallengeType, ChallengeProgress>>
}
