/*
 * Gives the local file for an exercise audio track, built with FileManager.getFile from the
 * exercise audio directory and the track URL.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import it.czerwinski.android.hilt.annotations.Bound

import java.io.File

import javax.inject.Inject

import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractor
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl

@Bound
class GetWorkoutExerciseAudioTrackFileInteractorImpl @Inject constructor(
    fileManager: FileManager,
    private val filePathProvider: WorkoutFileProviderImpl,
) : GetWorkoutExerciseAudioTrackFileInteractor {

    /**
     * The URL is used as the file name, so the same URL always resolves to the same location under
     * exerciseAudioDir.
     */
    fun getExerciseAudioTrackFile(url: String): File {
        return FileManager.getFile(filePathProvider.exerciseAudioDir.absolutePath, url)
    }
}
