/*
 * Invokable contract that returns a Flow of Challenge lists for a set of ChallengeTypes and a
 * LocalDate; it does not suspend, and callers get results by collecting the Flow.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeType

interface GetActiveNotCompletedChallengesInteractor {
    operator fun invoke(types: Set<ChallengeType>, date: LocalDate): Flow<List<Challenge>>
}
