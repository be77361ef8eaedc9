/*
 * Lists the one-off actions the program screen's logic emits as MviEffect values: open a plan,
 * open the freemium flow for a plan, start a given workout, or go back. Each effect carries only
 * the data its receiver needs.
 */
package tech.torravel.walkfit.features.workout.program.ui.program.models

import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Stable
internal sealed interface WorkoutProgramEffect : MviEffect {
    data class OpenPlan(val plan: TrainingPlan) : WorkoutProgramEffect
    data class OpenFreemium(val plan: TrainingPlan) : WorkoutProgramEffect
    data class StartWorkout(val workout: WorkoutExternal) : WorkoutProgramEffect
    data object NavigateBack : WorkoutProgramEffect
}
