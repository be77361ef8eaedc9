/*
 * Declares a suspending invoke operator with no arguments or result.
 */
package tech.torravel.walkfit.domain.integrations.interactors.google_fit

interface LoadNewGoogleFitHealthDataPointsInteractor {
    suspend operator fun invoke()
}
