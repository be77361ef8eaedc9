/*
 * Declares a suspending track call plus an invoke operator that only delegates to track.
 */
package tech.torravel.walkfit.domain.integrations.interactors.fitbit

interface TrackFitBitConnectionStatusInteractor {
    suspend fun track()

    suspend operator fun invoke() = track()
}
