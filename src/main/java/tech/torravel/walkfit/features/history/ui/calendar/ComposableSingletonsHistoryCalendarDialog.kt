/*
 * Holds ready-made composables for a calendar month, a selected and an unselected day cell, and
 * month navigation, all built from today's date with no-op click handlers. `lambda-5` to
 * `lambda-8` wrap the first four in a Surface, and monthDayContent supplies the day drawer that
 * `lambda-1` passes to Month. Each holder is created inside remember, so it keeps the same value
 * across recompositions.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.stableHolderOf

internal val `lambda-1`: @Composable () -> Unit = @Composable {
    Month(
        date = remember {
            // Anchors the month at its first day, so a date such as the 20th becomes the 1st of
            // the same month.
            stableHolderOf(LocalDate.now().withDayOfMonth(1))
        },
        contentDrawer = monthDayContent
    )
}
internal val `lambda-2`: @Composable () -> Unit = @Composable {
    Box(modifier = Modifier.size(50.dp)) {
        CalendarDay(
            date = remember {
                stableHolderOf(LocalDate.now())
            },
            isSelected = true,
            onClick = {
                // do nothing
            }
        )
    }
}
internal val `lambda-3`: @Composable () -> Unit = @Composable {
    Box(modifier = Modifier.size(50.dp)) {
        CalendarDay(
            date = remember {
                stableHolderOf(LocalDate.now())
            },
            isSelected = false,
            onClick = {
                // do nothing
            }
        )
    }
}
internal val `lambda-4`: @Composable () -> Unit = @Composable {
    MonthNavigation(
        canNavigatePrevious = true,
        canNavigateNext = true,
        navigateToPrevious = {
            // do nothing
        },
        navigateToNext = {
            // do nothing
        }
    )
}
internal val `lambda-5`: @Composable () -> Unit = @Composable {
    Surface(color = MaterialTheme.colors.surface) { `lambda-1`() }
}
internal val `lambda-6`: @Composable () -> Unit = @Composable {
    Surface(color = MaterialTheme.colors.surface) { `lambda-2`() }
}
internal val `lambda-7`: @Composable () -> Unit = @Composable {
    Surface(color = MaterialTheme.colors.surface) { `lambda-3`() }
}
internal val `lambda-8`: @Composable () -> Unit = @Composable {
    // Only the navigation sample uses a transparent Surface; the other three wrappers use the
    // theme's surface colour.
    Surface(color = Color.Transparent) { `lambda-4`() }
}
private val monthDayContent: @Composable (CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer) = { it ->
    val daysWithSomething = remember(it) {
        // Every day number here is at most 28, so withDayOfMonth is valid in every month. Because
        // only membership is checked later, the order of the list does not matter. The list is
        // rebuilt only when the month holder changes.
        listOf(
            it.value.withDayOfMonth(1),
            it.value.withDayOfMonth(2),
            it.value.withDayOfMonth(10),
            it.value.withDayOfMonth(11),
            it.value.withDayOfMonth(15),
            it.value.withDayOfMonth(23),
            it.value.withDayOfMonth(17),
        )
    }
    monthDay { date ->
        val hasSomething = remember(daysWithSomething, date) {
            // The check uses LocalDate equality, so a date in another month with the same day
            // number, for example the 10th of the next month, is not marked.
            date.value in daysWithSomething
        }
        CalendarDay(
            date = date,
            isSelected = hasSomething,
            onClick = {
                // do nothing
            }
        )
    }
}
