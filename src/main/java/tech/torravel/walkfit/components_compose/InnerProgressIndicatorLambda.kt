/*
 * Provides BoxScope content that draws a 24 dp circular progress indicator in the theme's primary
 * color with a 2 dp stroke. No progress value is passed, so the indicator is indeterminate and
 * keeps spinning.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val innerProgressIndicatorLambda: @Composable BoxScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = MaterialTheme.colors.primary,
        strokeWidth = 2.dp,
    )
}
