/*
 * Supplies LoadWorkoutUniversalAudioTracksWorker instances whose interactor is built from the
 * audio track and content hash repositories of SingletonCImpl. Context and WorkerParameters pass
 * straight through.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.LoadWorkoutUniversalAudioTracksInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.workers.LoadWorkoutUniversalAudioTracksWorker
import tech.torravel.walkfit.domain_impl.workout.workers.LoadWorkoutUniversalAudioTracksWorker_AssistedFactory

class LoadWorkoutUniversalAudioTracksWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : LoadWorkoutUniversalAudioTracksWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // Both repositories come from instance methods rather than providers. They are passed
        // positionally, audio tracks first and content hashes second, into a new interactor for
        // each worker.
        return LoadWorkoutUniversalAudioTracksWorker(
            context,
            parameters,
            LoadWorkoutUniversalAudioTracksInteractorImpl(
                switchingProvider.singletonCImpl.audioTrackRepositoryImpl(),
                switchingProvider.singletonCImpl.contentHashRepositoryImpl(),
            ),
        )
    }
}
