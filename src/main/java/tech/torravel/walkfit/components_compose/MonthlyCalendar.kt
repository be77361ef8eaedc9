/*
 * Pages through a list of months one at a time, drawing a header with two arrows and a title, then
 * the current month's weeks as rows of seven cells. MonthlyCalendar owns the page index, builds
 * the week grid and the title for the month shown, and hands each week to rowWrapContent. The
 * default WeekRow asks the day lambda for a drawer for each non-null date and lets that drawer
 * draw it. Cells of neighbouring months are null and stay blank.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale

/**
 * Shows one month of [months] (first days of months, newest first) at a time, starting at
 * [initialPage], with arrows to older and newer months. Each week row is drawn by [rowWrapContent].
 */
@Composable
fun MonthlyCalendar(
    months: PersistentList<ImmutableHolder<LocalDate>>,
    day: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    modifier: Modifier = Modifier,
    headerHeight: Dp = 56.dp,
    headerPadding: PaddingValues = PaddingValues(0.dp),
    rowSpacing: Dp = 0.dp,
    daysPadding: PaddingValues = PaddingValues(0.dp),
    initialPage: Int = 0,
    shape: Shape = RectangleShape,
    backgroundColor: Color = MaterialTheme.colors.surface,
    rowWrapContent: @Composable (List<ImmutableHolder<LocalDate>?>) -> Unit = { WeekRow(it, day) },
) {
    // With no months there is nothing to index, so nothing is drawn.
    if (months.isEmpty()) return
    // rememberSaveable keeps the page across recreation; initialPage is read only on the first
    // composition, so later changes to it have no effect.
    var page by rememberSaveable { mutableStateOf(initialPage) }
    // coerceIn guards against a saved or initial page out of range for the current list; for
    // example, page 5 with three months shows index 2, while page itself keeps its value.
    val month = months[page.coerceIn(months.indices)].value
    // One entry per cell from the locale's week start before the 1st to the week end after the
    // last day; days of other months are null.
    val weeks = remember(month) {
        // The month's last day; for a 30-day month given as its 1st, plusMonths(1) gives the next
        // month's 1st and minusDays(1) gives the 30th.
        val last = month.plusMonths(1).minusDays(1)
        // Walks day by day, inclusive, from the week start on or before the 1st to the week end on
        // or after the last day, and chunked(7) splits the result into rows. For example, if the
        // week starts two days before the 1st of a 30-day month, this gives 2 nulls, 30 dates and
        // 3 nulls: 35 cells in 5 rows.
        generateSequence(month.startOfWeekInDefaultLocale()) { it.plusDays(1) }
            .takeWhile { !it.isAfter(last.endOfWeekInDefaultLocale()) }
            .map { date -> if (date.month == month.month) ImmutableHolder(date) else null }
            .toList()
            .chunked(7)
    }
    // Recomputed only when month changes. "LLLL" is the standalone month name, which some locales
    // write in lowercase, so the first letter is title-cased.
    val title = remember(month) {
        month.format(DateTimeFormatter.ofPattern("LLLL yyyy")).replaceFirstChar { it.titlecase() }
    }
    // background with a shape fills only inside the shape, but it does not clip the children.
    Column(modifier.background(backgroundColor, shape)) {
        Row(
            Modifier.fillMaxWidth().padding(headerPadding).height(headerHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The left arrow moves to a higher index, which is an older month because the list is
            // newest first. It is disabled at the last index, so page never passes the end.
            WalkIconButtonResource(
                onClick = { page++ },
                iconRes = R.drawable.ic_round_keyboard_arrow_left,
                enabled = page < months.lastIndex,
            )
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Center,
            )
            // The right arrow moves back toward index 0, the newest month. It is disabled at 0, so
            // page never goes negative.
            WalkIconButtonResource(
                onClick = { page-- },
                iconRes = R.drawable.ic_round_keyboard_arrow_right,
                enabled = page > 0,
            )
        }
        // daysPadding and rowSpacing apply to the week rows only, not to the header.
        Column(Modifier.padding(daysPadding), verticalArrangement = Arrangement.spacedBy(rowSpacing)) {
            // A custom rowWrapContent replaces WeekRow entirely and must then handle the null
            // entries itself.
            weeks.forEach { rowWrapContent(it) }
        }
    }
}

/**
 * One week of seven equal cells; null entries stay empty, the others are drawn by the drawer
 * that [day] gives for them.
 */
@Composable
fun WeekRow(
    days: List<ImmutableHolder<LocalDate>?>,
    day: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    modifier: Modifier = Modifier,
) {
    Row(modifier) {
        // Every entry, null or not, gets a Box with weight 1f, so blank cells still take their
        // share of the width and the columns stay aligned.
        days.forEach { date ->
            Box(Modifier.weight(1f)) {
                // day runs with CalendarMonthScope as its receiver and returns a drawer, which
                // then draws that same date, so each date may get a different drawer.
                if (date != null) day(CalendarMonthScope, date).draw(date)
            }
        }
    }
}
