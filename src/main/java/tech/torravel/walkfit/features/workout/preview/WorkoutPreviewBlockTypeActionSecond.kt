/*
 * A second block-type callback that does nothing with the block type it receives.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.common.models.workout.enums.BlockType

internal object WorkoutPreviewBlockTypeActionSecond : Function1<BlockType, Unit> {
    override fun invoke(
        blockType: BlockType
    ) {
    }
}
