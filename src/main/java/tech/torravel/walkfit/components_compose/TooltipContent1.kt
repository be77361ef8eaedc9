/*
 * Holds a composable that shows Tooltip with a fixed message, wrapped in 2 dp of padding on every
 * side.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val tooltipContent1: @Composable () -> Unit = {
    tech.torravel.walkfit.components_compose.Tooltip(
        "Some message",
        modifier = Modifier.padding(2.dp)
    )
}
