/*
 * Preview of a single StreakCalendarDay cell, 50 dp square within 8 dp padding, rendered with
 * drawSelectionBorder true.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate

@Preview
@Composable
private fun StreakCalendarDayPreview2() {
    // Identical item to StreakCalendarDayPreview1; only drawSelectionBorder differs, which shows its effect on
    // the cell.
    StreakCalendarDay(
        modifier = Modifier
            .padding(8.dp)
            .size(50.dp),
        info = StreakDayInfoItem(
            LocalDate.parse("2023-01-01"),
            1f,
            true,
            false,
            false,
            true,
            false,
            true
        ),
        drawSelectionBorder = true
    )
}
