/*
 * Declares a suspending logOut that takes a makeRequest flag and returns Any.
 */
package tech.torravel.walkfit.domain.user.interactors

interface LogOutInteractor {
    suspend fun logOut(makeRequest: Boolean): Any
}
