/*
 * Declares a suspending invoke operator taking nothing and returning nothing.
 */
package tech.torravel.walkfit.domain.workout.interactors.audio_track

interface DownloadExerciseAudioFilesInteractor {
    suspend operator fun invoke()
}
