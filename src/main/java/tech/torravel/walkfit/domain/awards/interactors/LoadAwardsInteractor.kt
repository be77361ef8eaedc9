/*
 * Declares one suspending method with no arguments and no return value.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface LoadAwardsInteractor {
    suspend fun loadAwards()
}
