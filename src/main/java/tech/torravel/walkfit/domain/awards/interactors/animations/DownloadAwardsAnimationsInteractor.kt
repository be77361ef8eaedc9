/*
 * Declares a single suspending method with no parameters and a Unit result.
 */
package tech.torravel.walkfit.domain.awards.interactors.animations

interface DownloadAwardsAnimationsInteractor {
    suspend fun downloadAwardsAnimations()
}
