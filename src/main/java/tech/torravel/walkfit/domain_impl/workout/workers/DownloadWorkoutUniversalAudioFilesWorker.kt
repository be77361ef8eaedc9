/*
 * Runs as a Hilt-injected WorkManager job that downloads the universal audio files through its
 * interactor; LoadWorkoutUniversalAudioTracksWorker enqueues it once the track list has loaded.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.workout.interactors.audio_track.DownloadUniversalAudioFilesInteractor

@HiltWorker
internal class DownloadWorkoutUniversalAudioFilesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val interactor: DownloadUniversalAudioFilesInteractor,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * The count passed to withRetry here is 10, higher than the 3 the other workers pass.
     */
    override suspend fun execute(): Result = withRetry(10) {
        interactor.downloadUniversalAudioFiles()

        Result.success()
    }

    companion object
}
