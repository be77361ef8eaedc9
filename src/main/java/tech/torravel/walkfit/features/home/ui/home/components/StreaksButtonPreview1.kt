/*
 * Renders StreaksCounter with a null count, a no-op click handler and 16 dp padding, covering the
 * null-count case.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun StreaksButtonPreview1() {
    StreaksCounter(
        count = null,
        onClick = {},
        modifier = Modifier.padding(16.dp),
    )
}
