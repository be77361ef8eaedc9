package tech.torravel.walkfit.domain.workout.interactors.audio_track

/**
 * Declares no members, so implementing it requires no overrides.
 */
interface GetWorkoutUniversalAudioTrackFileInteractor {
}
