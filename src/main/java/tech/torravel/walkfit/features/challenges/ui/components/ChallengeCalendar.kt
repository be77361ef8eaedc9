/*
 * Turns a month into rows of seven cells. Dates outside the month become null and are drawn blank.
 * Each in-month date is matched against the info's day items and drawn as a streak day or a plain
 * number.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.components_compose.EmptyCalendarDay
import tech.torravel.walkfit.components_compose.StreakCalendarDay
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

/**
 * The month of [info] as a grid of weeks: days that reached the goal as streak days, the other days
 * of the month as plain numbers and the days of other months left blank.
 */
@Composable
fun ChallengeCalendar(
    info: ChallengePreviewState.Data.CalendarInfo,
    modifier: Modifier = Modifier,
) {
    // Whatever day monthDate holds, it becomes the first of its month, so the remembered grid is
    // rebuilt only when the month changes.
    val monthStart = info.monthDate.value.withDayOfMonth(1)
    val weeks = remember(monthStart) {
        // Adding a month and taking away a day gives the last day for months of 28 to 31 days.
        val monthEnd = monthStart.plusMonths(1).minusDays(1)
        // The range runs from the locale week start before the first through the week end after
        // the last day. Out-of-month dates map to null. For example, a month beginning on the
        // third weekday gets two leading nulls.
        generateSequence(monthStart.startOfWeekInDefaultLocale()) { it.plusDays(1) }
            .takeWhile { !it.isAfter(monthEnd.endOfWeekInDefaultLocale()) }
            .map { date -> date.takeIf { it.month == monthStart.month } }
            .chunked(7)
            .toList()
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // Each chunk is one row; chunked leaves a shorter last row only if the range is not a
        // whole number of weeks.
        weeks.forEach { week ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                week.forEach { date ->
                    Box(modifier = Modifier.weight(1f)) {
                        // Every cell gets the full days list and searches it for its own date.
                        CalendarDay(date = date, days = info.days)
                    }
                }
            }
        }
    }
}

@Composable
private fun CalendarDay(date: LocalDate?, days: List<*>) {
    if (date == null) {
        // Keeps the cell's size for days of other months
        Box(Modifier.padding(horizontal = 8.dp).fillMaxWidth().aspectRatio(1f))
        return
    }
    // Items that are not StreakDayInfoItem fail the safe cast and are skipped. If two items share
    // a date, the first one wins.
    val item = days.firstOrNull { (it as? StreakDayInfoItem)?.representedDay == date } as StreakDayInfoItem?
    if (item != null && item.isStreak) {
        StreakCalendarDay(info = item)
    } else {
        // Days without a matching item, or with isStreak false, fall back to a plain numbered
        // cell.
        EmptyCalendarDay(date = remember(date) { ImmutableHolder(date) })
    }
}
