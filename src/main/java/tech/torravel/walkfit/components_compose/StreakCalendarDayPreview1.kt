/*
 * Preview of one StreakCalendarDay cell, 50 dp inside 8 dp padding, fed a StreakDayInfoItem with
 * value 1f and flags true, false, false, true, false, true.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate

/**
 * LocalDate.parse reads ISO text and throws DateTimeParseException if it is malformed, which would
 * stop this preview from rendering.
 */
@Preview
@Composable
private fun StreakCalendarDayPreview1() {
    // Uses value 1f with drawSelectionBorder false. StreakCalendarDayPreview2 passes the same item with
    // drawSelectionBorder true.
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
        drawSelectionBorder = false
    )
}
