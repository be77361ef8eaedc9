/*
 * Parameterless suspending invokable contract that takes no input and returns nothing.
 */
package tech.torravel.walkfit.domain.free_walk.interactors

interface SetNotNeedToShowFreeWalkNewBadgeInteractor {
    suspend operator fun invoke()
}
