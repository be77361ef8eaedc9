/*
 * Preview parameter provider for indoor workout items whose sequence is always empty, so a preview
 * drawing from it has no WorkoutItem.Indoor values to render.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem

private class IndoorWorkoutItemProvider : PreviewParameterProvider<WorkoutItem.Indoor> {
    override val values: Sequence<WorkoutItem.Indoor>
        get() = emptySequence()
}
