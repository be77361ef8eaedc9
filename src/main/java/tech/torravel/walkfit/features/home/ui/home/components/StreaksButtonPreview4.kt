package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun StreaksButtonPreview4() {
    // A three-digit counter together with the dragging state enabled.
    StreaksButton(
        streaksCounter = 105,
        showDragging = true,
        viewStreakCallback = {},
        modifier = Modifier.padding(8.dp),
    )
}
