/*
 * Loads the universal audio tracks through the interactor, then chains the download step by
 * enqueuing DownloadWorkoutUniversalAudioFilesWorker as unique work that needs a network
 * connection. The enqueue sits inside the withRetry block after the load, so it is reached only
 * when loading returns normally.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.workout.interactors.audio_track.LoadWorkoutUniversalAudioTracksInteractor

@HiltWorker
internal class LoadWorkoutUniversalAudioTracksWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val interactor: LoadWorkoutUniversalAudioTracksInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = withRetry(3) {
        interactor.loadUniversalAudioTracks()

        // Once the tracks are loaded, queue the download of their audio files
        val context = applicationContext

        // With this constraint, the download waits until the device has a connected network.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // If the download asks for a retry, WorkManager backs off exponentially from a one-minute
        // start.
        val workRequestBuilder = OneTimeWorkRequest.Builder(
            DownloadWorkoutUniversalAudioFilesWorker::class.java,
        )
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)

        // Under this fixed unique name, APPEND_OR_REPLACE adds the new request after a pending
        // download and replaces a failed or cancelled one, so repeated loads queue downloads
        // instead of running them in parallel.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            "download_workout_universal_audio_files",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequestBuilder.build(),
        )

        Result.success()
    }

    companion object
}
