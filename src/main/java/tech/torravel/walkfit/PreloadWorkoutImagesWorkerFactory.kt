/*
 * Creates PreloadWorkoutImagesWorker for WorkManager and assembles its
 * PreloadWorkoutImagesInteractor by hand. That interactor gets the workout and training plan
 * repositories, remote configs and an image preloader, all taken from the singleton component.
 * Control passes into createWorker, which reads the component once and wires each dependency
 * before it returns the worker.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.tools.interactors.PreloadImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.PreloadWorkoutImagesInteractor
import tech.torravel.walkfit.domain_impl.workout.workers.PreloadWorkoutImagesWorker
import tech.torravel.walkfit.domain_impl.workout.workers.PreloadWorkoutImagesWorker_AssistedFactory

class PreloadWorkoutImagesWorkerFactory(
    private val provider: SwitchingProvider<*>
) : PreloadWorkoutImagesWorker_AssistedFactory {
    /**
     * A new interactor and preloader are built on every call, so only what the component providers
     * return can be shared between worker runs.
     */
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        val component = provider.singletonCImpl
        return PreloadWorkoutImagesWorker(
            appContext = context,
            workerParams = workerParameters,
            preloadWorkoutImagesInteractor = PreloadWorkoutImagesInteractor(
                workoutRepository = component.workoutRepositoryProvider.get(),
                trainingPlanRepository = component.trainingPlanRepositoryImpl(),
                preloadImagesInteractor = PreloadImagesInteractorImpl(
                    component.applicationContextModule.applicationContext.also { Preconditions.b(it) }
                ),
                remoteConfigsProvider = component.remoteConfigsProviderProvider.get()
            )
        )
    }
}
