/*
 * Preview of a 50 dp StreakCalendarDay cell in 8 dp padding with the border on, value 0.5f and
 * flags true, false, true, false, false, false.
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
private fun StreakCalendarDayPreview3() {
    // Against StreakCalendarDayPreview1 the value drops from 1f to 0.5f and the third, fourth and
    // sixth flags flip.
    StreakCalendarDay(
        modifier = Modifier
            .padding(8.dp)
            .size(50.dp),
        info = StreakDayInfoItem(
            LocalDate.parse("2023-01-01"),
            0.5f,
            true,
            false,
            true,
            false,
            false,
            false
        ),
        drawSelectionBorder = true
    )
}
