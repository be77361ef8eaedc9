/*
 * Renders a weekly streak history as a title, an optional rest-day note and a month-by-month
 * calendar built from data.months. Each month entry supplies a flow of per-day info. The day cell
 * drawer and the week row wrapper each find a month by its first day, collect that month's flow as
 * Compose state, and start from an empty list until the flow emits. Day cells pick a streak cell
 * or an empty cell. Each week row filters its month's days to the week's span and passes the runs
 * of enabled days to StreakBarsDrawer, which draws behind the row.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.flowOf
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.CalendarMonthDayDrawer
import tech.torravel.walkfit.components_compose.CalendarMonthScope
import tech.torravel.walkfit.components_compose.EmptyCalendarDay
import tech.torravel.walkfit.components_compose.MonthlyCalendar
import tech.torravel.walkfit.components_compose.StreakCalendarDay
import tech.torravel.walkfit.components_compose.WeekRow
import tech.torravel.walkfit.components_compose.streakCalendarDayColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.consecutiveRangesWhere
import tech.torravel.walkfit.core.extensions.startOfMonth
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem

/**
 * Callers can replace dayContent. The same lambda fills MonthlyCalendar's day slot and each
 * WeekRow, so both draw their cells the same way.
 */
@Composable
fun StreakHistoryCalendar(
    data: StreaksDetailsItem.StreaksHistory,
    modifier: Modifier = Modifier,
    dayContent: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer = { day ->
        val monthStart = day.unSafe.startOfMonth()
        val daysInfoForMonth by remember(data.months, monthStart) {
            // A month missing from data.months yields an empty flow, so every day in it falls
            // through to EmptyCalendarDay. The remember keys start a new lookup when the months
            // list or the month changes.
            data.months
                .find { monthInfo -> monthInfo.monthDate == monthStart }
                ?.daysInfoFlow
                ?: flowOf(persistentListOf())
        }.collectAsState(initial = persistentListOf())
        object : CalendarMonthDayDrawer {
            @Composable
            override fun draw(date: ImmutableHolder<LocalDate>) {
                if (date != null) {
                    // Keyed on both the collected list and the date, so the lookup runs again each
                    // time the month's flow emits a new list.
                    val dayModel = remember(daysInfoForMonth, date.unSafe) {
                        daysInfoForMonth.find { it.representedDay == date.unSafe }
                    }
                    // A day whose model is neither enabled nor a rest day is drawn exactly like a
                    // day with no model.
                    dayModel?.takeIf { it.isEnabled || it.isRestDay }?.let {
                        StreakCalendarDay(it)
                    } ?: EmptyCalendarDay(date)
                } else {
                    Box(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .aspectRatio(1f)
                    )
                }
            }
        }
    },
) {
    Column(modifier) {
        // Composition fails at once if the theme provides another typography type, because the
        // title style is read from WalkExtraTypography.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        Text(
            text = stringResource(id = R.string.weekly_streaks),
            style = extraTypography.subtitleLarge,
            modifier = Modifier.fillMaxWidth()
        )

        data.restDayInfo?.let {
            RestDayInfoItem(
                item = it,
                modifier = Modifier.padding(top = 12.dp),
            )
        }

        // Remembered per months list, so MonthlyCalendar gets the same persistent list across
        // recompositions until data.months changes.
        val monthsList = remember(data.months) {
            data.months.map { ImmutableHolder(it.monthDate) }.toPersistentList()
        }

        // rowWrapContent runs once per week row, with that row's list of nullable day holders as
        // it.
        MonthlyCalendar(
            months = monthsList,
            day = dayContent,
            modifier = Modifier
                .padding(top = 12.dp)
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.medium
                ),
            headerHeight = 32.dp,
            headerPadding = PaddingValues(vertical = 16.dp),
            12.dp,
            daysPadding = PaddingValues(start = 4.dp, end = 4.dp, top = 12.dp, bottom = 20.dp),
            0,
            MaterialTheme.shapes.medium,
            MaterialTheme.colors.surface,
            rowWrapContent = {
                val firstDayInWeek = remember(it) {
                    // Week rows can hold null slots for days outside the month, so the first and
                    // last non-null dates bound the week.
                    it.firstNotNullOfOrNull { day -> day?.unSafe }
                }
                val lastDayInWeek = remember(it) {
                    it.reversed().firstNotNullOfOrNull { day -> day?.unSafe }
                }

                val weekInfoForMonth = if (firstDayInWeek != null && lastDayInWeek != null) {
                    // The whole row is matched to the month of its first real date, and its streak
                    // ranges come from that month's flow only.
                    val representedMonth = requireNotNull(firstDayInWeek).startOfMonth()

                    val daysInfoForMonth by remember(
                        data.months,
                        representedMonth
                    ) {
                        data.months
                            .find { monthInfo -> monthInfo.monthDate == representedMonth }
                            ?.daysInfoFlow
                            ?: flowOf(persistentListOf())
                    }.collectAsState(initial = persistentListOf())

                    remember(
                        firstDayInWeek,
                        lastDayInWeek,
                        daysInfoForMonth
                    ) {
                        // Keeps the days inside the week's inclusive date span, then splits them
                        // with consecutiveRangesWhere using isEnabled as the predicate. The
                        // resulting ranges feed StreakBarsDrawer.
                        daysInfoForMonth
                            .filter { day ->
                                day.representedDay >= firstDayInWeek && day.representedDay <= lastDayInWeek
                            }
                            .consecutiveRangesWhere { day -> day.isEnabled }
                            .toPersistentList()

                    }
                } else {
                    // A row with only null slots gets no ranges, which skips the bar drawing
                    // below.
                    persistentListOf()
                }

                // Number of empty cells before the first shown day of a partial week
                val representationOffsetWeek = remember(firstDayInWeek) {
                    if (firstDayInWeek == null || firstDayInWeek == firstDayInWeek.startOfWeekInDefaultLocale()) {
                        0
                    } else {
                        // Example with Monday as the week start: a month that begins on a Thursday
                        // has a first row from Thursday to Sunday, 3 days apart, so the offset is
                        // 6 - 3 = 3, one each for Monday to Wednesday. A row that already starts
                        // on the week start, such as a month's last partial week, takes the 0
                        // branch.
                        6 - ChronoUnit.DAYS.between(
                            firstDayInWeek,
                            lastDayInWeek
                        ).toInt()
                    }
                }

                val colors = streakCalendarDayColors()
                WeekRow(
                    days = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .let { modifier ->
                            if (weekInfoForMonth.isNotEmpty()) {
                                // StreakBarsDrawer gets this week's ranges, the streak background
                                // colour and the cell offset. It is attached only when there is at
                                // least one range, and is rebuilt through drawWithCache's cache.
                                modifier.drawWithCache(
                                    StreakBarsDrawer(
                                        streaks = weekInfoForMonth,
                                        color = colors.streakBackground,
                                        offset = representationOffsetWeek
                                    )
                                )
                            } else {
                                modifier
                            }
                        },
                    day = dayContent,
                )
            }
        )
    }
}
