/*
 * Hands out one pedometer controller per service type within a service scope, reusing it after the
 * first request. Each controller comes from a dagger Lazy, so only the types actually asked for
 * are built. Repeat requests for a type are served from the private map.
 */
package tech.torravel.walkfit.ui.pedometer

import dagger.Lazy
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Inject
import tech.torravel.walkfit.core_android.PedometerController
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.controllers.daily_goal.DailyGoalController
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController
import tech.torravel.walkfit.features.workout.controller.WorkoutController

@ServiceScoped
class PedometerControllerFactory @Inject constructor(
    val pedometerControllerLazy: Lazy<DailyGoalController>,
    val workoutControllerLazy: Lazy<WorkoutController>,
    val freeWalkControllerLazy: Lazy<FreeWalkController>,
) {

    /** The controllers the service runs for each service type, built once per type. */
    val controllersCache = mutableMapOf<ServiceType, List<PedometerController>>()

    /**
     * Filled only by get and never cleared, so each entry lives as long as this factory.
     */
    private val controllerCache = mutableMapOf<ServiceType, PedometerController>()

    /**
     * Two WORKOUT requests return the same WorkoutController: the first resolves the Lazy and
     * stores it, and the second returns early from the cache.
     */
    fun get(type: ServiceType): PedometerController {
        controllerCache[type]?.let {
            return it
        }
        // The when expression must cover every ServiceType, so a new enum value needs a branch
        // here before this compiles.
        val controller = when (type) {
            ServiceType.PEDOMETER -> pedometerControllerLazy.get()
            ServiceType.WORKOUT -> workoutControllerLazy.get()
            ServiceType.FREE_WALK -> freeWalkControllerLazy.get()
        }

        controllerCache[type] = controller

        return controller
    }
}
