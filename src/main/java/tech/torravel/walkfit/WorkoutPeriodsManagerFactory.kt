/*
 * Builds WorkoutPeriodsManager from the caller's payload manager and controller, plus a new
 * PeriodsTracker and ReadOnlyPeriodsTracker.Factory. Although this factory holds a provider,
 * create draws nothing from any component.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.features.workout.controller.WorkoutPayloadManager
import tech.torravel.walkfit.features.workout.controller.WorkoutPeriodsManager
import tech.torravel.walkfit.shared.tracker.PeriodsTracker
import tech.torravel.walkfit.shared.tracker.ReadOnlyPeriodsTracker

internal class WorkoutPeriodsManagerFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider<*>
) : WorkoutPeriodsManager.Factory {
  override fun create(
    activityIdFlow: WorkoutPayloadManager,
    controller: WorkoutController
  ): WorkoutPeriodsManager = WorkoutPeriodsManager(
      activityIdFlow,
      controller,
      PeriodsTracker(),
      ReadOnlyPeriodsTracker.Factory(),
  )
}
