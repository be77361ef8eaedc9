/*
 * Renders StreaksButton with a null count and selected set to false, a no-op click handler and 8
 * dp padding.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun StreaksButtonPreview3() {
    StreaksButton(
        count = null,
        selected = false,
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
