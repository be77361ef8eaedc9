/*
 * Declares a suspending invoke; trackUserFeatures is a default that simply delegates to it.
 */
package tech.torravel.walkfit.domain.user.interactors

interface TrackUserFeaturesInteractor {
    suspend operator fun invoke()

    suspend fun trackUserFeatures() = invoke()
}
