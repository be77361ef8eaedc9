/*
 * One-off actions the program screen emits as MVI effects: going back, starting a workout or
 * opening a plan. The last two carry the workout or plan they act on.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.models

import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Stable
sealed interface WorkoutProgramEffect : MviEffect {
    data object NavigateBack : WorkoutProgramEffect

    data class StartWorkout(
        val workout: WorkoutExternal,
    ) : WorkoutProgramEffect

    data class OpenPlan(
        val plan: TrainingPlan,
    ) : WorkoutProgramEffect
}
