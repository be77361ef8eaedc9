/*
 * Binds one exercise item to a block callback, giving a no-argument click handler that reports
 * that exercise's block type.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem

internal class WorkoutPreviewBlockClick(
    private val onBlockClick: ActionCallback<BlockType>,
    private val exercise: WorkoutPreviewListItem.Exercise
) : () -> Unit {
    override fun invoke() {
        // Only the block type is passed on, not the item itself.
        onBlockClick(exercise.exercise.blockType)
    }
}
