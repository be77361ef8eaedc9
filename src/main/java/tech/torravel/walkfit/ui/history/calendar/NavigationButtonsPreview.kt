/*
 * Shows the navigation arrows with their default enabled, no-op settings in the grey theme,
 * stretched to full width so the two buttons sit at opposite edges.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.GreyTheme

@Composable
internal fun NavigationButtonsPreview() = GreyTheme {
    NavigationButtons(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    )
}
