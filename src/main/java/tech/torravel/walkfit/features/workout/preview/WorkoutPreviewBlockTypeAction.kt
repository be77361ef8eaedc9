/*
 * Block-type callback that ignores its argument and has no effect, for callers that must pass a
 * block handler.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.common.models.workout.enums.BlockType

internal object WorkoutPreviewBlockTypeAction : Function1<BlockType, Unit> {
    override fun invoke(
        blockType: BlockType
    ) {
    }
}
