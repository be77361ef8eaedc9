/*
 * Renders a challenge preview's month calendar by passing the state's month date to Month with
 * fixed paddings and no header, while the monthDay slot is a lambda that calls
 * calendarInfo.monthDay() whenever Month invokes it.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.Month
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

@Composable
internal fun MonthCalendarContent(
    calendarInfo: ChallengePreviewState.Data.CalendarInfo,
) = Month(
    modifier = Modifier.padding(top = 16.dp),
    monthDate = calendarInfo.monthDate,
    horizontalPadding = 12.dp,
    contentPadding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 24.dp),
    showHeader = false,
    monthDay = { calendarInfo.monthDay() },
)
