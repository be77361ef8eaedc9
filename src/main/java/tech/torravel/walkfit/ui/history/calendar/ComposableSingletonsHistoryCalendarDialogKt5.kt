/*
 * Shows today as one Day inside a Box set up through Modifier.k(50.dp) and Alignment.a. Its date
 * callback does nothing.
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

val ComposableSingletonsHistoryCalendarDialogKt5: @Composable () -> Unit = {
    Box(Modifier.k(50.dp), Alignment.a) {
        val today = remember { LocalDate.now().toImmutableHolder() }
        // Differs from composableLambda3 only in passing false, so the two previews show the same
        // day with the flag off and on.
        Day(ComposableSingletonsHistoryCalendarDialogKtLambda5Day, today, false)
    }
}
