/*
 * Contract for a suspending, invokable call that takes one ChallengeType and returns nothing.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import tech.torravel.walkfit.models.challenges.ChallengeType

interface CompleteChallengeInteractor {
    suspend operator fun invoke(challengeType: ChallengeType)
}
