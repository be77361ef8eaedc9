/*
 * Combines a workout state with a string by ignoring the state and returning the string unchanged.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.common.models.workout.WorkoutState

internal class OnServiceConnectedStringLambda : suspend (WorkoutState, String) -> String {
    override suspend operator fun invoke(state: WorkoutState, value: String): String = value
}
