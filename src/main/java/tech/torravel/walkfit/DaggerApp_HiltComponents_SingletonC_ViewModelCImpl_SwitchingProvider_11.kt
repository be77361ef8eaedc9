/*
 * Creates a WorkoutProgramViewModel from a single flag plus the analytics tracker, the user and
 * workout program flows, and the training plan schedule flow. It also passes a
 * GetWorkoutsLimitsDataInteractorImpl, built on each call from the workout repository provider and
 * the user interactor.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsLimitsDataInteractorImpl
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramViewModel

internal class DaggerApp_HiltComponents_SingletonC_ViewModelCImpl_SwitchingProvider_11(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : WorkoutProgramViewModel.AssistedFactory {

  override fun create(flag: Boolean): WorkoutProgramViewModel {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The flag is the first positional argument. The schedule interactor is obtained through the
    // SingletonCImpl class with singletonCImpl passed in, while the other dependencies are read
    // from the instance.
    return WorkoutProgramViewModel(
      flag,
      singletonCImpl.appAnalyticsTrackerProvider.get(),
      singletonCImpl.getUserFlowInteractorImpl(),
      singletonCImpl.getWorkoutProgramFlowInteractorImpl(),
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getTrainingPlanWorkoutsScheduleFlowInteractorImpl(
        singletonCImpl
      ),
      GetWorkoutsLimitsDataInteractorImpl(
        workoutRepository = singletonCImpl.workoutRepositoryProvider.get(),
        getUserInteractor = singletonCImpl.getUserInteractorImpl(),
      ),
    )
  }
}
