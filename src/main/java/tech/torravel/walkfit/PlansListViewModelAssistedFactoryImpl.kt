/*
 * Creates the training plans list view model, which takes no runtime arguments, by gathering ten
 * dependencies. Some come straight from the singleton component and the rest are assembled by the
 * private builders below. The builders form a small tree: the fitness-only interactor wraps a
 * workout-with-enabled-exercises interactor. That inner interactor in turn pulls the workout
 * repository and the user, video file and media validity interactors from the component. Each
 * create call constructs new instances of every interactor built in this class.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityLimitedListFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlansFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutWithEnabledExercisesInteractorImpl
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListViewModel

internal class PlansListViewModelAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : PlansListViewModel.AssistedFactory {
  /**
   * networkStateManagerImpl is called on the SingletonCImpl type itself, with the component
   * instance as its argument. The other members are instead read through
   * switchingProvider.singletonCImpl.
   */
  override fun create(): PlansListViewModel = PlansListViewModel(
      appAnalyticsTracker = switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get(), getTrainingPlansFlowInteractor =
      getTrainingPlansFlowInteractorImpl(), getTodayActiveNotCompletedChallengesInteractor =
      switchingProvider.singletonCImpl.getTodayActiveNotCompletedChallengesInteractorImpl(),
      networkStateManager =
      SingletonCImpl.networkStateManagerImpl(switchingProvider.singletonCImpl),
      enqueueSyncTrainingPlansWorkerInteractor =
      switchingProvider.singletonCImpl.enqueueSyncTrainingPlansWorkerInteractorImplProvider.get(),
      isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor =
      isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl(), getHistoryActivityLimitedListFlowInteractor
          = getHistoryActivityLimitedListFlowInteractorImpl(), getIsFitnessOnlyInteractor =
      getIsFitnessOnlyInteractorImpl(), getUserUnitsFlowInteractor =
      switchingProvider.singletonCImpl.getUserUnitsFlowInteractor(), remoteConfigsProvider =
      switchingProvider.singletonCImpl.remoteConfigsProviderSource.get()
  )

  /**
   * Training plans combine the plan repository with the image URL config and workout program name
   * interactors, all three taken from the component.
   */
  private fun getTrainingPlansFlowInteractorImpl(): GetTrainingPlansFlowInteractorImpl =
      GetTrainingPlansFlowInteractorImpl(switchingProvider.singletonCImpl.trainingPlanRepositoryImpl(),
      switchingProvider.singletonCImpl.imagesConfigUrlProviderInteractorImpl(),
      switchingProvider.singletonCImpl.getWorkoutProgramNameInteractorImpl())

  /**
   * This interactor needs only the application context, read from the component's application
   * context module.
   */
  private fun isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl():
      IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl {
    val context = switchingProvider.singletonCImpl.applicationContextModule.applicationContext
    Preconditions.b(context)
    return IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl(context)
  }

  /**
   * The limited history list is built over the component's history activity repository.
   */
  private fun getHistoryActivityLimitedListFlowInteractorImpl():
      GetHistoryActivityLimitedListFlowInteractorImpl =
      GetHistoryActivityLimitedListFlowInteractorImpl(switchingProvider.singletonCImpl.historyActivityRepositoryImpl())

  /**
   * Fitness-only status is derived from the workout-with-enabled-exercises interactor, which is
   * built again for every call.
   */
  private fun getIsFitnessOnlyInteractorImpl(): GetIsFitnessOnlyInteractorImpl =
      GetIsFitnessOnlyInteractorImpl(getWorkoutWithEnabledExercisesInteractorImpl())

  /**
   * Wires four component dependencies: the workout repository source, user lookup, workout video
   * file lookup and media file validity check.
   */
  private fun getWorkoutWithEnabledExercisesInteractorImpl():
      GetWorkoutWithEnabledExercisesInteractorImpl =
      GetWorkoutWithEnabledExercisesInteractorImpl(switchingProvider.singletonCImpl.workoutRepositorySource.get(),
      switchingProvider.singletonCImpl.getUserInteractorImpl(),
      switchingProvider.singletonCImpl.getWorkoutVideoFileInteractorImpl(),
      switchingProvider.singletonCImpl.isMediaFileValidInteractorImpl())
}
