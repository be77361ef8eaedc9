/*
 * Renders StreaksCounter with a three-digit count of 105, a no-op click handler and 16 dp padding.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun StreaksButtonPreview2() {
    StreaksCounter(
        count = 105,
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}
