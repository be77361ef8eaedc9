package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewSwitches
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData

/**
 * Lazy-list item that shows the warm-up and cool-down switches from the enabled flags. Each switch
 * change goes straight to its own callback.
 */
internal class WorkoutPreviewSwitchesItem(
    private val blocksEnabledData: WorkoutBlocksEnabledData,
    private val onWarmUpChanged: ActionCallback,
    private val onCoolDownChanged: ActionCallback
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        WorkoutPreviewSwitches(
            warmUpEnabled = blocksEnabledData.isWarmUpEnabled,
            onWarmUpChanged = onWarmUpChanged,
            coolDownEnabled = blocksEnabledData.isCoolDownEnabled,
            onCoolDownChanged = onCoolDownChanged
        )
    }
}
