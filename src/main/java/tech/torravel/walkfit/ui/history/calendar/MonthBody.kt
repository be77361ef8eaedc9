/*
 * Lays out one calendar month as a header row of weekday titles above one row per week. Each day
 * slot is a fixed 31dp box, and rendering a real date is delegated to the given
 * CalendarMonthDayDrawer.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import java.time.LocalDate

/**
 * Month content that consists of weekdays names row and rows of weeks.
 */
@Composable
internal fun MonthBody(
    weekdayTitles: List<String>,
    weeks: List<List<ImmutableHolder<LocalDate>?>>,
    dayDrawer: CalendarMonthDayDrawer,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Applies the app's content alpha to the weekday titles only; the day cells below are
            // drawn outside it.
            AppContentAlpha {
                // The typography lookup runs once per title and throws if the theme does not
                // provide WalkExtraTypography, so this composable needs that theme above it.
                weekdayTitles.forEach { text ->
                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                                "Check your ExtendedMaterialTheme declaration"
                        )

                    // The 31dp minimum width matches the day boxes below, and both rows use
                    // SpaceBetween with the same 16dp padding, so each title lines up over its day
                    // column.
                    Text(
                        modifier = Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 31.dp)
                            .padding(vertical = 24.dp),
                        text = text,
                        style = typography.weekdayTitle,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // Weeks are stacked with a fixed 20dp gap and no gap before the first week.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            weeks.forEach { week ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each entry of a week gets a box, null or not, so partial weeks keep their
                    // days in the correct weekday columns.
                    week.forEach { day ->
                        Box(
                            modifier = Modifier.size(31.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A null entry is a blank slot, for example the days before the 1st in
                            // the first week, and stays an empty 31dp box.
                            if (day != null) {
                                dayDrawer.draw(day)
                            }
                        }
                    }
                }
            }
        }
    }
}
