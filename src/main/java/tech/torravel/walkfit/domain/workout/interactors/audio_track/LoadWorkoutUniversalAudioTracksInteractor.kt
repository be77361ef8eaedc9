package tech.torravel.walkfit.domain.workout.interactors.audio_track

/**
 * Offers one suspending call whose result is typed only as Any?, giving callers no typed outcome.
 */
interface LoadWorkoutUniversalAudioTracksInteractor {
    suspend fun loadUniversalAudioTracks(): Any?
}
