/*
 * Captures the seven arguments of one workoutProgramCard call so that invoking the object replays
 * that call unchanged.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Restart callback that re-invokes [workoutProgramCard] with the captured arguments.
 */
class WorkoutProgramCardCall(
    val programName: String,
    val imageRes: Int,
    val level: Int,
    val description: String?,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val isSelected: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Arguments go through in declaration order. This must run inside a composable context.
        workoutProgramCard(
            programName,
            imageRes,
            level,
            description,
            onClick,
            modifier,
            isSelected,
        )
    }
}
