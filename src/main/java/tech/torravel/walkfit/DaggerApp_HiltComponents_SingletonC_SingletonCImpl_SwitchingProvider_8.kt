/*
 * Builds a ChangeWorkoutProgramLevelWorker whenever the work framework asks this assisted factory
 * for one, wiring the worker's interactor by hand from objects held by the singleton component.
 * The class keeps only the SwitchingProvider and reaches singletonCImpl through it on every call.
 * As a result, each createWorker call produces a new worker, a new
 * ChangeWorkoutProgramLevelInteractorImpl and a new
 * IsNeedToShowCongratsReachedLevelInteractorImpl. The other four dependencies come from
 * singletonCImpl accessor methods and providers, so whether they are shared between calls depends
 * on those members.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.ChangeWorkoutProgramLevelInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager
import tech.torravel.walkfit.domain_impl.workout.workers.ChangeWorkoutProgramLevelWorker
import tech.torravel.walkfit.domain_impl.workout.workers.ChangeWorkoutProgramLevelWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_8(
    val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
) : ChangeWorkoutProgramLevelWorker_AssistedFactory {
    /**
     * The context and parameters passed in go only to the worker itself. Every dependency of the
     * interactor is taken from the singleton component, not derived from this context.
     */
    override fun createWorker(context: Context, parameters: WorkerParameters): ListenableWorker {
        val singletonCImpl = switchingProvider.singletonCImpl
        val getUserInteractorImpl: GetUserInteractorImpl = singletonCImpl.getUserInteractorImpl()
        val updateUserInteractorImpl: UpdateUserInteractorImpl = singletonCImpl.updateUserInteractorImpl()
        val getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl =
            singletonCImpl.getWorkoutProgramFlowInteractorImpl()
        val enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor =
            singletonCImpl.enqueueSyncTrainingPlansWorkerInteractorProvider.get()
        val workoutPrefsManager: WorkoutPrefsManager = singletonCImpl.workoutPrefsManagerProvider.get()
        // This interactor is built before the level-change interactor because it is one of that
        // constructor's arguments. It depends only on the prefs manager read just above.
        val isNeedToShowCongratsReachedLevelInteractorImpl =
            IsNeedToShowCongratsReachedLevelInteractorImpl(
                workoutPrefsManager = workoutPrefsManager,
            )
        // Named arguments bind each dependency to its parameter, so reordering these lines does
        // not change the wiring.
        val changeWorkoutProgramLevelInteractorImpl = ChangeWorkoutProgramLevelInteractorImpl(
            getUserInteractor = getUserInteractorImpl,
            updateUserInteractor = updateUserInteractorImpl,
            getWorkoutProgramFlowInteractor = getWorkoutProgramFlowInteractor,
            enqueueSyncTrainingPlansWorkerInteractor = enqueueSyncTrainingPlansWorkerInteractor,
            isNeedToShowCongratsReachedLevelInteractor = isNeedToShowCongratsReachedLevelInteractorImpl
        )
        // The worker receives the caller's context and WorkerParameters unchanged, together with
        // the interactor assembled above.
        val changeWorkoutProgramLevelWorker =
            ChangeWorkoutProgramLevelWorker(
                context = context,
                workerParams = parameters,
                interactor = changeWorkoutProgramLevelInteractorImpl,
            )
        return changeWorkoutProgramLevelWorker
    }
}
