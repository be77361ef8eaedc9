/*
 * Builds DownloadWorkoutUniversalAudioFilesWorker around a nested chain of interactors. A track
 * lookup over the audio track repository, a file-fetch interactor, a downloader over the file
 * manager and the workout file provider all feed DownloadUniversalAudioFilesInteractorImpl. Only
 * context and params come from the caller; the rest is resolved from singleton-level accessors.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.DownloadUniversalAudioFilesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.DownloadWorkoutFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.workers.DownloadWorkoutUniversalAudioFilesWorker
import tech.torravel.walkfit.domain_impl.workout.workers.DownloadWorkoutUniversalAudioFilesWorker_AssistedFactory

internal class DownloadWorkoutUniversalAudioFilesWorkerFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : DownloadWorkoutUniversalAudioFilesWorker_AssistedFactory {
  override fun create(
    context: Context, params: WorkerParameters
  ): DownloadWorkoutUniversalAudioFilesWorker = DownloadWorkoutUniversalAudioFilesWorker(
      context,
      params,
          DownloadUniversalAudioFilesInteractorImpl(
          GetWorkoutUniversalAudioTracksInteractorImpl(
          provider.singletonCImpl.audioTrackRepository()),
          provider.singletonCImpl.getWorkoutUniversalAudioTrackFileInteractor(),
          DownloadWorkoutFileInteractorImpl(provider.singletonCImpl
          .fileManager()),
          provider.singletonCImpl.workoutFileProvider()),
  )
}
