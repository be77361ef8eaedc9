/*
 * Takes a set of ChallengeTypes and returns a Flow whose Challenge elements are nullable, so
 * collectors must handle null.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeType

interface GetCompletedChallengesByTypeInteractor {
    operator fun invoke(types: Set<ChallengeType>): Flow<Challenge?>
}
