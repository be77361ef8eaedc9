package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Preview of the zero state, showing how StepsItem renders 0 steps and no bonus row.
 */
private val StepsItemEmptyPreview: @Composable () -> Unit = {
    StepsItem(
        propertyIndex = 0,
        bonusPercent = 0,
        modifier = Modifier.padding(16.dp),
    )
}
