/*
 * Builds WorkoutDetailsManager by combining the caller's four collaborators for one workout with
 * services from the singleton component. The caller supplies the periods, controller, health data
 * and payload managers. The special-names interactor and the remote configs provider are resolved
 * immediately. The exercise details interactor and the activity-periods and workout-details state
 * providers are instead passed through DoubleCheck.a.
 */
package tech.torravel.walkfit

import dagger.internal.DoubleCheck
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.features.workout.controller.WorkoutDetailsManager
import tech.torravel.walkfit.features.workout.controller.WorkoutHealthDataManager
import tech.torravel.walkfit.features.workout.controller.WorkoutPayloadManager
import tech.torravel.walkfit.features.workout.controller.WorkoutPeriodsManager

internal class WorkoutDetailsManagerFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider<*>
) : WorkoutDetailsManager.Factory {
  override fun create(
    periodsManager: WorkoutPeriodsManager,
    controller: WorkoutController,
    healthDataManager: WorkoutHealthDataManager,
    payloadManager: WorkoutPayloadManager
  ): WorkoutDetailsManager = WorkoutDetailsManager(
      provider.singletonCImpl.specialNamesInteractor(),
      provider.singletonCImpl.remoteConfigsProviderProvider.get() as RemoteConfigsProvider,
      DoubleCheck.a(provider.singletonCImpl.exerciseDetailsInteractorProvider),
      DoubleCheck.a(provider.singletonCImpl.activityPeriodsStateProvider),
      DoubleCheck.a(provider.singletonCImpl.workoutDetailsStateProvider),
      periodsManager,
      controller,
      healthDataManager,
      payloadManager,
  )
}
