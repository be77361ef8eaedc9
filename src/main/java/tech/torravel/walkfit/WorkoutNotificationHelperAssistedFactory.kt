/*
 * Creates WorkoutNotificationHelper for a given WorkoutController. It adds the application context
 * and the pedometer notification helper resolved from the singleton component.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationHelper
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.features.workout.controller.WorkoutNotificationHelper

internal class WorkoutNotificationHelperAssistedFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ServiceCImpl.SwitchingProvider<*>
) : WorkoutNotificationHelper.AssistedFactory {
  override fun create(controller: WorkoutController): WorkoutNotificationHelper {
    val context = provider.singletonCImpl.applicationContextModule.applicationContext
    // The context is read from the application context module and passed through Preconditions.b
    // before use, just as in the other factories that take a context.
    Preconditions.b(context)
    return WorkoutNotificationHelper(
        controller,
        context,
        provider.singletonCImpl.pedometerNotificationHelperProvider.get() as PedometerNotificationHelper,
    )
  }
}
