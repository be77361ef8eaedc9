/*
 * Shows MonthNavigation at a fixed 88 dp height, with both boolean arguments set to true and both
 * lambda arguments empty.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.history.ui.calendar.MonthNavigation
import androidx.compose.ui.unit.dp

internal val MonthlyCalendarContent7: @Composable () -> Unit = {
    MonthNavigation(
        true,
        {},
        true,
        {},
        Modifier.height(88.dp)
    )
}
