package tech.torravel.walkfit.ui.pedometer

import dagger.Lazy
import dagger.hilt.android.scopes.ServiceScoped
import tech.torravel.walkfit.core_android.PedometerController
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.controllers.daily_goal.DailyGoalController
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController
import tech.torravel.walkfit.ui.pedometer.controllers.workout.WorkoutController

@ServiceScoped
class PedometerControllerFactory(
    private val dailyGoalController: Lazy<DailyGoalController>,
    private val workoutController: Lazy<WorkoutController>,
    private val freeWalkController: Lazy<FreeWalkController>,
) {

    /**
     * Holds one controller per type for the factory's lifetime, so repeated get calls return the
     * same instance.
     */
    private val controllerCache = mutableMapOf<ServiceType, PedometerController>()

    fun get(type: ServiceType): PedometerController {
        controllerCache[type]?.let {
            return it
        }
        // Lazy defers building each controller until its type is first requested. The when is
        // exhaustive, so a new ServiceType fails compilation here.
        val controller = when (type) {
            ServiceType.PEDOMETER -> dailyGoalController.get()
            ServiceType.WORKOUT -> workoutController.get()
            ServiceType.FREE_WALK -> freeWalkController.get()
        }

        controllerCache[type] = controller

        return controller
    }
}
