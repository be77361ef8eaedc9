/*
 * Supplies the warm-up and cool-down switches for a lazy-list item, reading both flags from the
 * stored snapshot and routing each toggle to its own callback.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.preview.components.WorkoutPreviewSectionsSwitches
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData

class WorkoutPreviewSectionsItem(
    private val blocksEnabled: WorkoutBlocksEnabledData,
    private val onWarmUpChange: (Boolean) -> Unit,
    private val onCoolDownChange: (Boolean) -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // No switch state is kept here, so a toggle shows only after new blocksEnabled data is
        // passed in.
        WorkoutPreviewSectionsSwitches(
            warmUpEnabled = blocksEnabled.isWarmUpEnabled,
            onWarmUpEnabledChange = onWarmUpChange,
            cooldownEnabled = blocksEnabled.isCoolDownEnabled,
            onCooldownEnabledChange = onCoolDownChange,
        )
    }
}
