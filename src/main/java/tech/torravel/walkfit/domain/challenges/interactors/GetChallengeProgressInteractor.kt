/*
 * Invokable contract that gives a Flow of ChallengeProgress for one Challenge, read by collecting
 * rather than by a suspending call.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeProgress

interface GetChallengeProgressInteractor {
    operator fun invoke(challenge: Challenge): Flow<ChallengeProgress>
}
