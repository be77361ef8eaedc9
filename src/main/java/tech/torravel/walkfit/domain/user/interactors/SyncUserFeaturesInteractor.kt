/*
 * Declares a suspending invoke operator that takes a single forceSync Boolean flag.
 */
package tech.torravel.walkfit.domain.user.interactors

interface SyncUserFeaturesInteractor {
    suspend operator fun invoke(forceSync: Boolean)
}
