/*
 * Declares one suspending, parameterless method that returns nothing and must be called from a
 * coroutine.
 */
package tech.torravel.walkfit.domain.wear.interactors

interface OpenWearAppInPlayStoreInteractor {
    suspend fun openInPlayStore()
}
