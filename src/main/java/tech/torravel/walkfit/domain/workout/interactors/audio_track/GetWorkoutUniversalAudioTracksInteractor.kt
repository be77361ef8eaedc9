package tech.torravel.walkfit.domain.workout.interactors.audio_track

/**
 * Empty interface; implementers inherit nothing and must override nothing.
 */
interface GetWorkoutUniversalAudioTracksInteractor {
}
