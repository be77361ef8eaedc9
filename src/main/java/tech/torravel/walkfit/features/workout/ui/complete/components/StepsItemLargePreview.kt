package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Preview with typical non-zero values: 1500 steps and a 12% bonus, padded 16 dp.
 */
private val StepsItemLargePreview: @Composable () -> Unit = {
    StepsItem(
        propertyIndex = 1500,
        bonusPercent = 12,
        modifier = Modifier.padding(16.dp),
    )
}
