/*
 * Exposes a workout's estimated steps as a suspend function that reads them on each call.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.walkfit.models.workout.WorkoutExternal

class EstimatedStepsLambda(private val workout: WorkoutExternal) : suspend () -> Int {
    override suspend operator fun invoke(): Int = workout.estimatedSteps
}
