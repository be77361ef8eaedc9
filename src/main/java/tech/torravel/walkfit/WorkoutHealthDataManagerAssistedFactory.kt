/*
 * Creates WorkoutHealthDataManager from the activity-id, periods and data flows supplied by the
 * caller. It appends the core health data manager from the singleton component as the last
 * constructor argument.
 */
package tech.torravel.walkfit

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.workout.controller.WorkoutHealthDataManager

internal class WorkoutHealthDataManagerAssistedFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider<*>
) : WorkoutHealthDataManager.AssistedFactory {
  override fun create(
    activityIdFlow: Flow<*>,
    periodsFlow: Flow<*>,
    dataFlow: Flow<*>
  ): WorkoutHealthDataManager = WorkoutHealthDataManager(
      activityIdFlow,
      periodsFlow,
      dataFlow,
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.coreHealthDataManager(provider.singletonCImpl),
  )
}
