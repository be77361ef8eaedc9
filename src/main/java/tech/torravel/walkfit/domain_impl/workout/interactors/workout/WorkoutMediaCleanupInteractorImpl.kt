/*
 * Clears the workout media folders on the IO dispatcher, one after another in a fixed order, using
 * an extension that logs a failure instead of throwing it, so a failure on one folder does not
 * stop the ones after it.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.deleteRecursively
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.workout.interactors.workout.WorkoutMediaCleanupInteractor
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl

@Bound
class WorkoutMediaCleanupInteractorImpl @Inject constructor(
    private val workoutFileProvider: WorkoutFileProviderImpl,
) : WorkoutMediaCleanupInteractor {
    /**
     * The deletes are blocking file I/O, so they run on Dispatchers.IO.
     */
    override suspend fun cleanupWorkoutMedia() = withContext(Dispatchers.IO) {
        workoutFileProvider.mediaFolder.clearFolder()
        workoutFileProvider.videosFolder.clearFolder()
        workoutFileProvider.imagesFolder.clearFolder()
        workoutFileProvider.audioFolder.clearFolder()
    }

    private fun File.clearFolder() {
        try {
            // A folder that does not exist is skipped and nothing is logged.
            if (exists()) {
                // This removes the folder itself, not just its contents. deleteRecursively returns
                // false if anything is left, and check turns that partial delete into an
                // IllegalStateException, which the catch below logs.
                check(deleteRecursively()) { "Folder was not fully deleted: $absolutePath" }
            }
        } catch (e: Exception) {
            GlobalExceptionLogger.log(
                WorkoutMediaCleanupException("Failed to clear folder: $absolutePath", e)
            )
        }
    }
}
