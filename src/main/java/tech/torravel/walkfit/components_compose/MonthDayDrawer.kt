/*
 * Draws one month-calendar cell: a DayCell for a date, marked selected when that date is in days,
 * or an empty square when there is no holder. Clicks on a day do nothing, through
 * EmptyDateClickHandler.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import java.time.LocalDate

internal class MonthDayDrawer(
    private val days: List<LocalDate>
) : CalendarMonthDayDrawer {
    @Composable
    override fun draw(holder: ImmutableHolder<LocalDate>) {
        // Recomputed only when days or holder changes; with days holding the 10th, a holder for
        // the 10th gives true.
        val selected = remember(days, holder) { holder != null && days.contains(holder.value) }

        if (holder != null) {
            // remember keeps the same handler instance on every recomposition.
            DayCell(
                date = holder,
                onClick = remember { EmptyDateClickHandler },
                selected = selected
            )
        } else {
            // Empty square placeholder for cells without a date
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
        }
    }
}
