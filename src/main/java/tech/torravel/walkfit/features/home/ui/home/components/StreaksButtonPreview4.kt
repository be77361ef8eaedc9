/*
 * Renders StreaksButton with a count of 105 and selected set to true, a no-op click handler and 8
 * dp padding.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun StreaksButtonPreview4() {
    StreaksButton(
        count = 105,
        selected = true,
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
