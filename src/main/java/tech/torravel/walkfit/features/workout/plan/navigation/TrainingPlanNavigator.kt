/*
 * Navigation requests of the training plan feature: open a workout by position and ids, or open
 * freemium unlock with an onUnlocked callback.
 */
package tech.torravel.walkfit.features.workout.plan.navigation

import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger

internal interface TrainingPlanNavigator {

    fun openWorkout(position: Int, planId: Long, workoutId: Long)
    fun openFreemiumUnlock(trigger: FreemiumUnlockTrigger, onUnlocked: () -> Unit)
}
