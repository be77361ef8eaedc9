package tech.torravel.walkfit.domain.workout.interactors.audio_track

/**
 * Empty contract; it adds no methods an implementer must supply.
 */
interface GetWorkoutExerciseAudioTrackFileInteractor {
}
