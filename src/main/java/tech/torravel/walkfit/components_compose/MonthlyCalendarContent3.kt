/*
 * Shows one DayCell for today inside a 50 dp square box, with an empty click handler and true as
 * its third argument.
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

internal val MonthlyCalendarContent3: @Composable () -> Unit = {
    Box(Modifier.size(50.dp)) {
        val date = remember {
            // The date is remembered, so it is read once rather than on every recomposition.
            immutableHolderOf(LocalDate.now())
        }

        DayCell({}, date, true)
    }
}
