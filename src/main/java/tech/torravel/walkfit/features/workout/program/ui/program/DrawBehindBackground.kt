/*
 * A background draw callback that reads the state once: when programName is null it passes a fixed
 * light grey color to J, and otherwise it draws nothing.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

private class DrawBehindBackground(
    private val state: WorkoutProgramState,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        if (state.programName == null) {
            scope.J(Color(0xFFF5F5F5))
        }
    }
}
