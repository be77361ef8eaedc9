/*
 * Declares a parameterless suspending migrateAuthToken call whose result is typed Any.
 */
package tech.torravel.walkfit.domain.user.interactors

interface MigrateAuthTokenInteractor {
    suspend fun migrateAuthToken(): Any
}
