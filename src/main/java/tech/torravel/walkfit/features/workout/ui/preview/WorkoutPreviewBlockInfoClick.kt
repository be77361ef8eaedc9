/*
 * Binds one exercise item to an info callback, giving a no-argument click handler that reports the
 * block type of that exercise.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem

internal class WorkoutPreviewBlockInfoClick(
    private val onBlockInfoClick: ActionCallback<BlockType>,
    private val exercise: WorkoutPreviewListItem.Exercise
) : () -> Unit {
    override fun invoke() {
        // The callback receives the exercise's block type rather than the exercise itself.
        onBlockInfoClick(exercise.exercise.blockType)
    }
}
