/*
 * Declares one suspending operation with no arguments or result, so callers must run it from a
 * coroutine.
 */
package tech.torravel.walkfit.domain.challenges.interactors

interface ObserveChallengesProgressInteractor {
    suspend fun observeChallengesProgress()
}
