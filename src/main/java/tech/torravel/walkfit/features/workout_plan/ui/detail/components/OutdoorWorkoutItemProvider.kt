/*
 * Preview parameter provider for outdoor workout items whose sequence is always empty, so a
 * preview drawing from it has no WorkoutItem.Outdoor values to render.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem

private class OutdoorWorkoutItemProvider : PreviewParameterProvider<WorkoutItem.Outdoor> {
    override val values: Sequence<WorkoutItem.Outdoor>
        get() = emptySequence()
}
