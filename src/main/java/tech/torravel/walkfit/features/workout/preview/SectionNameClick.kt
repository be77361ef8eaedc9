/*
 * Reports a tap on a section's name by passing the block type and the "name" source to the view
 * model's section-click tracking.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.common.models.workout.enums.BlockType

internal class SectionNameClick(
    private val viewModel: WorkoutPreviewViewModel,
) : Function1<BlockType, Unit> {

    override fun invoke(type: BlockType) {
        viewModel.trackSectionClick(type, "name")
    }

}
