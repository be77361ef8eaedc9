/*
 * Turns start-workout info into a treadmill flag by reading the workout's activity type and, for
 * walking, the should-be-treadmill result, both through the controller's interactors.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

// Emits null without workout info; true only for walking workouts that should not be on a treadmill.
class WorkoutTreadmillCollector(
    private val downstream: FlowCollector<Boolean?>,
    private val controller: WorkoutController,
) : FlowCollector<WorkoutController.StartWorkoutInfo?> {

    override suspend fun emit(value: WorkoutController.StartWorkoutInfo?) {
        // Each first() suspends until that flow emits, so a slow lookup delays this emission and
        // holds back the upstream.
        val emittedValue = value?.let { startWorkoutInfo ->
            val activityType = controller.activityTypeInteractor.workoutRepository.getWorkoutActivityType(
                workoutId = startWorkoutInfo.workoutId,
            ).first()

            // Non-walking types return at once without querying the treadmill interactor.
            if (activityType != WorkoutActivityType.WALKING) {
                false
            } else {
                !controller.shouldBeTreadmillInteractor.invoke(startWorkoutInfo.workoutId).first()
            }
        }

        downstream.emit(emittedValue)
    }
}
