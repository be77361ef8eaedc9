/*
 * Shows the warm-up and cool-down switches as a lazy list item. Their checked states are read from
 * the enabled-blocks data, and each toggle is reported through its own Boolean callback, so
 * changing a switch does not alter blocksEnabledData directly.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewSectionsSwitches
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData

@Composable
internal fun LazyItemScope.WorkoutPreviewSwitchesItem(
    blocksEnabledData: WorkoutBlocksEnabledData,
    onWarmUpChanged: ActionCallback<Boolean>,
    onCoolDownChanged: ActionCallback<Boolean>
) {
        WorkoutPreviewSectionsSwitches(
            warmUpChecked = blocksEnabledData.isWarmUpEnabled,
            onWarmUpCheckedChange = onWarmUpChanged,
            coolDownChecked = blocksEnabledData.isCoolDownEnabled,
            onCoolDownCheckedChange = onCoolDownChanged
        )
}
