/*
 * A Hilt-bound implementation of DeleteAllWorkoutAudioFilesInteractor that receives
 * WorkoutFileProviderImpl, the source of the workout audio directories, through constructor
 * injection.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import tech.torravel.walkfit.domain.workout.interactors.audio_track.DeleteAllWorkoutAudioFilesInteractor
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl

@Bound
class DeleteAllWorkoutAudioFilesInteractorImpl @Inject constructor(
    val workoutFileProvider: WorkoutFileProviderImpl
) : DeleteAllWorkoutAudioFilesInteractor
