/*
 * Runs as a Hilt-built background worker that downloads exercise audio files through the injected
 * interactor and reports success once that download returns.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.workout.interactors.audio_track.DownloadExerciseAudioFilesInteractor

@HiltWorker
internal class DownloadWorkoutExerciseAudioFilesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val downloadExerciseAudioFilesInteractor: DownloadExerciseAudioFilesInteractor,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * The download and the success result both run inside the withRetry(10) block, so
     * Result.success() is reached only after the download returns without throwing.
     */
    override suspend fun execute(): Result = withRetry(10) {
        downloadExerciseAudioFilesInteractor()
        Result.success()
    }

    internal companion object
}
