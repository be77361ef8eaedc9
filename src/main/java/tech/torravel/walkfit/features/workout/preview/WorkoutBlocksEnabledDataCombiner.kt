/*
 * Merges a workout's block list with the user's warm-up and cool-down settings into
 * WorkoutBlocksEnabledData. For example, blocks [WARM_UP] with both settings true give
 * warmUpEnabled true and coolDownEnabled null.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData

internal class WorkoutBlocksEnabledDataCombiner {

    // A flag is only reported when the workout actually contains the matching block
    operator fun invoke(
        blockTypes: List<BlockType>,
        coolDownEnabled: Boolean,
        warmUpEnabled: Boolean,
    ) = WorkoutBlocksEnabledData(
        warmUpEnabled = warmUpEnabled.takeIf { BlockType.WARM_UP in blockTypes },
        coolDownEnabled = coolDownEnabled.takeIf { BlockType.COOL_DOWN in blockTypes },
    )

}
