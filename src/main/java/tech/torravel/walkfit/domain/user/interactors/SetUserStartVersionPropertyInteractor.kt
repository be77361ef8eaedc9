/*
 * Declares only a suspending invoke operator, with no arguments and a Unit result.
 */
package tech.torravel.walkfit.domain.user.interactors

interface SetUserStartVersionPropertyInteractor {
    suspend operator fun invoke()
}
