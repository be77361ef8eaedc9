/*
 * Parameterless invokable contract that returns a Flow of ChallengeType sets, with no input to
 * filter on.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.challenges.ChallengeType

interface GetDefaultChallengesInteractor {
    operator fun invoke(): Flow<Set<ChallengeType>>
}
