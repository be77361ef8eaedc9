/*
 * Suspending contract with a single parameterless method that returns nothing.
 */
package tech.torravel.walkfit.domain.challenges.interactors

interface LoadChallengesInteractor {
    suspend fun loadChallenges()
}
