/*
 * Shows TreadmillSelector with the Outdoor type selected and ignores any change.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

/**
 * Since the listener is empty, the selection stays fixed.
 */
private val TreadmillSelectorPreview5: @Composable () -> Unit = {
    TreadmillSelector(
        selectedType = WorkoutTreadmillData.Type.Outdoor,
        onTreadmillChangedListener = {},
    )
}
