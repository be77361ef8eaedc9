/*
 * Replays one of two composables that take an immutable holder and a modifier, chosen by type: 0
 * reads the holder as LocalDate, and any other value reads it as LocalTime.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.features.reminder.dialogs.TimePickerScreen

/**
 * Restart lambda that recomposes an empty calendar day (type 0) or the time picker screen.
 */
class DateOrTimePickerLambda(
    val holder: ImmutableHolder<*>,
    val modifier: Modifier,
    val type: Int,
) {
    /**
     * The casts are unchecked, so a holder of the wrong element type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> EmptyCalendarDay(holder as ImmutableHolder<LocalDate>, modifier)
            else -> TimePickerScreen(holder as ImmutableHolder<LocalTime>, modifier)
        }
    }
}
