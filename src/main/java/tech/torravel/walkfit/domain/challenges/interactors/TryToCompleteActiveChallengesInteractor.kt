/*
 * Suspending invokable contract that takes a set of ChallengeGoal.Type values and returns nothing.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import tech.torravel.walkfit.models.challenges.ChallengeGoal

interface TryToCompleteActiveChallengesInteractor {
    suspend operator fun invoke(availableDataTypes: Set<ChallengeGoal.Type>)
}
