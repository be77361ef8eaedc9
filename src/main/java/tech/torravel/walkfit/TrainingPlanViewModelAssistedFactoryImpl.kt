/*
 * Creates the training plan detail view model for a given plan. It wires in dependencies for the
 * workout flow, user units, remote configs, scheduled workout lookup, analytics, plan position and
 * dispatcher. Two private builders assemble the workout flow and scheduled workout interactors.
 * The plan position interactor is built inline over the training plan repository. Each create call
 * constructs new instances of these interactors.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetDisplayPlanPositionInCategoryInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.FindScheduledWorkoutInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsExternalFlowInteractorImpl
import tech.torravel.walkfit.features.workout_plan.ui.detail.TrainingPlanViewModel
import tech.torravel.walkfit.models.workout.TrainingPlan

internal class TrainingPlanViewModelAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : TrainingPlanViewModel.AssistedFactory {
  /**
   * The plan position interactor is made inline here because it needs only the training plan
   * repository.
   */
  override fun create(plan: TrainingPlan): TrainingPlanViewModel = TrainingPlanViewModel(plan,
      getWorkoutsExternalFlowInteractor =
      getWorkoutsExternalFlowInteractorImpl(), getUserUnitsFlowInteractor =
      switchingProvider.singletonCImpl.getUserUnitsFlowInteractor(), remoteConfigsProvider =
      switchingProvider.singletonCImpl.remoteConfigsProviderSource.get(), findScheduledWorkoutInteractor =
      findScheduledWorkoutInteractorImpl(), appAnalyticsTracker =
      switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get(), getDisplayPlanPositionInCategoryInteractor =
      GetDisplayPlanPositionInCategoryInteractorImpl(
          switchingProvider.singletonCImpl.trainingPlanRepositoryImpl()), viewModelDispatcher =
      ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(
          switchingProvider.singletonCImpl.toolsModule)
  )

  /**
   * The workouts flow combines the workout repository source, the user flow interactor and the
   * image URL config interactor from the component.
   */
  private fun getWorkoutsExternalFlowInteractorImpl(): GetWorkoutsExternalFlowInteractorImpl =
      GetWorkoutsExternalFlowInteractorImpl(switchingProvider.singletonCImpl.workoutRepositorySource.get(),
      switchingProvider.singletonCImpl.getUserFlowInteractor(),
      switchingProvider.singletonCImpl.imagesConfigUrlProviderInteractorImpl())

  /**
   * This interactor takes no constructor arguments, so a new instance on every call needs nothing
   * from the component.
   */
  private fun findScheduledWorkoutInteractorImpl(): FindScheduledWorkoutInteractorImpl =
      FindScheduledWorkoutInteractorImpl(
  )
}
