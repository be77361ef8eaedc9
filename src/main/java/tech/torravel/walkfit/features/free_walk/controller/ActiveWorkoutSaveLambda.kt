/*
 * Saves the current free walk locally under the given workout id, reading steps, calories,
 * distance, elapsed time, routes and goal from the shared controller at the moment it is invoked.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.models.history.activities.enums.toGoalType

internal class ActiveWorkoutSaveLambda(
    private val controller: FreeWalkController,
) : suspend (Long, String) -> Unit {
    override suspend fun invoke(startTime: Long, workoutId: String) {
        // Suspends until params emit a non-null value, so the goal value and goal type passed
        // below are always set.
        val params = controller.paramsFlow.firstNotNull()
        controller.saveLocallyFreeWalkActivityInteractor.saveLocallyFreeWalkActivity(
            workoutId = workoutId,
            steps = controller.stepsFlow().first(),
            calories = controller.caloriesFlow().first().toDouble(),
            totalDistance = controller.distanceFlowSource().first().toDouble(),
            elapsedTime = controller.elapsedTime.value,
            goalValue = params.goalValue,
            goalType = params.goalType.toGoalType(),
            routes = controller.routes.value,
        )
    }
}
