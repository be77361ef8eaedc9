/*
 * Shows a single Day for today inside a Box set up through Modifier.k(50.dp) and Alignment.a. It
 * passes true as Day's last flag and a date callback that does nothing.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.k
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.toImmutableHolder

val ComposableSingletonsHistoryCalendarDialogKt3: @Composable () -> Unit = {
    Box(Modifier.k(50.dp), Alignment.a) {
        // Remembering keeps today's date fixed across recompositions, so the shown day does not
        // move at midnight while this stays composed.
        val today = remember { LocalDate.now().toImmutableHolder() }
        Day(ComposableSingletonsHistoryCalendarDialogKtLambda3Day, today, true)
    }
}
