/*
 * Preview of the secondary metrics card with sample values.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.time.Duration.Companion.seconds

/**
 * Renders 100 seconds and 200 calories with 16 dp padding. Rendering it needs the walk theme
 * extras in scope.
 */
private val SecondaryMetricsInfoPreview: @Composable () -> Unit = {
    SecondaryMetricsInfo(
        duration = 100.seconds,
        calories = 200,
        modifier = Modifier.padding(16.dp),
    )
}
