/*
 * Turns a remote video URL into the local File under the workouts directory where that video is
 * expected to live.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutVideoFileInteractor
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl

@Bound
class GetWorkoutVideoFileInteractorImpl @Inject internal constructor(
    fileManager: FileManager,
    private val workoutFileProvider: WorkoutFileProviderImpl,
) : GetWorkoutVideoFileInteractor {

    override fun getVideoFile(url: String): File {
        // The absolute path anchors the result to the workouts directory itself rather than to any
        // relative location.
        val dir = workoutFileProvider.workoutsDirectory.absolutePath
        // Only a path is built here and the file is not checked for existence, so callers validate
        // it separately.
        return FileManager.resolveFilePathFromUrl(dir, url)
    }
}
