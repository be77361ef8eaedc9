/*
 * Builds a WorkoutMediaCleanupWorker for WorkManager, giving it the caller's context and
 * parameters and a cleanup interactor that works through the workout file provider from the
 * component.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.WorkoutMediaCleanupInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.workers.WorkoutMediaCleanupWorker
import tech.torravel.walkfit.domain_impl.workout.workers.WorkoutMediaCleanupWorker_AssistedFactory

internal class WorkoutMediaCleanupWorkerFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : WorkoutMediaCleanupWorker_AssistedFactory {
  override fun createWorkoutMediaCleanupWorker(context: Context, parameters: WorkerParameters):
      ListenableWorker {
    val workoutFileProviderImpl = switchingProvider.singletonCImpl.getWorkoutFileProviderImpl()
    val workoutMediaCleanupInteractorImpl =
        WorkoutMediaCleanupInteractorImpl(workoutFileProviderImpl)
    // The worker's only dependency is the cleanup interactor, built fresh on each call.
    return WorkoutMediaCleanupWorker(context, parameters, workoutMediaCleanupInteractorImpl)
  }
}
