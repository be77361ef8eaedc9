/*
 * Declares one suspending track call with no arguments or result.
 */
package tech.torravel.walkfit.domain.integrations.interactors.google_fit

interface TrackGoogleFitConnectionStatusInteractor {
    suspend fun track()
}
