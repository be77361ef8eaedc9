/*
 * Matches MonthlyCalendarContent3: a 50 dp box holding today's DayCell with an empty click
 * handler. The only difference is that the third argument is false.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.immutableHolderOf

internal val MonthlyCalendarContent5: @Composable () -> Unit = {
    Box(Modifier.size(50.dp)) {
        val date = remember {
            // The date is remembered, so the cell keeps the date it first read even when it
            // recomposes after midnight.
            immutableHolderOf(LocalDate.now())
        }

        DayCell({}, date, false)
    }
}
