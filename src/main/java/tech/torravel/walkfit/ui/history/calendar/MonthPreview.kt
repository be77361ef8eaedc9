/*
 * Draws one calendar month, starting on the first day of the current month, in the white theme
 * with padding and a day-click handler that does nothing.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

@Composable
internal fun MonthPreview() = WhiteTheme {
    Month(
        month = LocalDate.now().withDayOfMonth(1),
        onDayClick = {},
        modifier = Modifier.padding(16.dp)
    )
}
