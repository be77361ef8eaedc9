/*
 * Creates SyncTrainingPlansWorker for WorkManager through a two-level interactor chain. Each
 * create call builds SyncWorkoutContentInteractorImpl from the persistence database, a
 * content-hash repository and the workout repository. It wraps that in
 * SyncTrainingPlansInterectorImpl together with the workout prefs manager. The result is passed to
 * the worker after appContext and workerParams.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.room.RoomDatabase
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.SyncTrainingPlansInterectorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.SyncWorkoutContentInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.domain_impl.workout.workers.SyncTrainingPlansWorker
import tech.torravel.walkfit.domain_impl.workout.workers.SyncTrainingPlansWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_44(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SyncTrainingPlansWorker_AssistedFactory {
  /**
   * The persistenceDatabase provider is cast here to the general RoomDatabase type, while the
   * history worker factory casts it to PersistenceDatabase. The content-hash repository comes from
   * createContentHashRepositoryImpl on every call.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SyncTrainingPlansWorker(appContext,
        workerParams,
      SyncTrainingPlansInterectorImpl(SyncWorkoutContentInteractorImpl(switchingProvider.singletonCImpl.persistenceDatabase.get() as
          RoomDatabase, switchingProvider.singletonCImpl.createContentHashRepositoryImpl(),
          switchingProvider.singletonCImpl.workoutRepository.get() as WorkoutRepository),
          switchingProvider.singletonCImpl.prefsManager.get() as
          WorkoutPrefsManager))
}
