/*
 * Creates WorkoutAnalyticsTracker for a WorkoutController supplied by the caller, pairing it with
 * the app-wide analytics tracker resolved from the singleton component.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.features.workout.analytics.WorkoutAnalyticsTracker
import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class WorkoutAnalyticsTrackerAssistedFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider<*>
) : WorkoutAnalyticsTracker.AssistedFactory {
  override fun create(controller: WorkoutController): WorkoutAnalyticsTracker = WorkoutAnalyticsTracker(
      controller,
      provider.singletonCImpl.appAnalyticsTrackerProvider.get() as AppAnalyticsTracker,
  )
}
