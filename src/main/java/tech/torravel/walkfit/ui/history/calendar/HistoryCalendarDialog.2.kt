/*
 * Compose UI for a history calendar: a horizontal carousel of months, each showing a title, a
 * divider and a six-week day grid behind a premium lock. HistoryCalendarScreen passes each month's
 * date holder to Month. Month builds the grid cells and weekday headers and asks the caller's
 * month lambda for a CalendarMonthDayDrawer, then hands all three to MonthWeeks. Day draws one
 * square, clickable date cell. NavigationButtons draws chevrons whose 56dp padding matches the
 * carousel's side padding.
 */
package tech.torravel.walkfit.ui.history.calendar

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_material2.provider.IndicationProvider
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.toImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.startOfWeek
import tech.torravel.walkfit.components_compose.Divider
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.UnlockPremiumScreen
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.capitalized

/**
 * Each item is expected to be a month's first day. enabled and onPreviousClick go to every Month
 * as its premium flag and its unlock callback.
 */
@Composable
fun HistoryCalendarScreen(
    items: PersistentList<ImmutableHolder<LocalDate>>,
    month: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onPreviousClick: () -> Unit = {},
) {
    ThemedSurface(
        modifier = modifier,
        color = MaterialTheme.colors.surface
    ) {
        // The 56dp side padding equals the width NavigationButtons adds beside each chevron, so
        // neighbouring months peek in under the buttons.
        HorizontalCarousel(
            contentPadding = PaddingValues(start = 56.dp, end = 56.dp, top = 8.dp),
            items = items
        ) {
            Month(it, month, enabled = enabled, onEmpty = onPreviousClick)
        }
    }
}

@Composable
fun NavigationButtons(
    previousEnabled: Boolean,
    onPreviousClick: () -> Unit,
    nextEnabled: Boolean,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(88.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The gradient runs from opaque surface to transparent, so content under the left edge
        // fades out behind the chevron. The end padding widens the button's area toward the
        // centre.
        WalkIconButton(
            onClick = onPreviousClick,
            icon = R.drawable.ic_chevron_left_24,
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            MaterialTheme.colors.surface,
                            MaterialTheme.colors.surface.copy(alpha = 0f)
                        )
                    )
                )
                .padding(top = 8.dp, end = 56.dp)
                .fillMaxHeight(),
            enabled = previousEnabled
        )
        // Mirror of the previous button: the gradient runs from transparent to opaque, and the
        // padding sits on the start side.
        WalkIconButton(
            onClick = onNextClick,
            icon = R.drawable.ic_chevron_right_24,
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            MaterialTheme.colors.surface.copy(alpha = 0f),
                            MaterialTheme.colors.surface
                        )
                    )
                )
                .padding(start = 56.dp, top = 8.dp)
                .fillMaxHeight(),
            enabled = nextEnabled
        )
    }
}

/**
 * The grid works only when holder.item is the first of its month. The weeks list holds one entry
 * per cell: a holder for days inside the month, null for the blank cells around it.
 */
@Composable
fun Month(
    holder: ImmutableHolder<LocalDate>,
    month: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onEmpty: () -> Unit = {}
) {
    // Keyed on holder, so the grid is rebuilt only when the month changes.
    val weeks = remember(holder) {
        buildList<ImmutableHolder<LocalDate>?> {
            // The grid begins at startOfWeek() of the month's first day, which may fall in the
            // previous month.
            var startDate = holder.item.startOfWeek()
            // For the first day of a 30-day month, plusMonths(1) gives the next month's first day,
            // and minusDays(1) gives day 30.
            val lastDayOfMonth = holder.item.plusMonths(1).minusDays(1)
            // This moves to the seventh day of the locale's week that contains the last day. If
            // the week starts on Sunday and the month ends on a Wednesday, the grid ends on the
            // following Saturday.
            val endDate = lastDayOfMonth.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7)
            // The end date is inclusive, so the final week is complete.
            while (startDate.isBefore(endDate) || startDate == endDate) {
                // Days that spill over from the neighbouring months become null, so columns stay
                // aligned while those cells stay empty.
                if (startDate.month == holder.item.month) {
                    add(startDate.toImmutableHolder())
                } else {
                    add(null)
                }
                startDate = startDate.plusDays(1)
            }
            // Pad to six full weeks so every month takes the same space
            val reminder = (6 * 7) - size
            // A month spanning five rows gives 35 cells, so reminder is 7 and one null row is
            // added. A six-row month gives 42 cells, so nothing is added. chunked(7) then yields
            // six rows.
            if (reminder > 0) {
                for (j in 0 until reminder) {
                    add(null)
                }
            }
        }.chunked(7)
    }
    // Computed once per Month instance. It starts from the same startOfWeek() as the grid, so the
    // header order follows it. The names come from a Locale built from the default language only,
    // then capitalized.
    val daysOfWeek = remember {
        buildList {
            var day: LocalDate = LocalDate.now().startOfWeek()
            for (i in 0 until 7) {
                add(
                    day.dayOfWeek.getDisplayName(
                        TextStyle.SHORT,
                        java.util.Locale(java.util.Locale.getDefault().language)
                    ).capitalized()
                )
                day = day.plusDays(1)
            }
        }
    }
    // The caller's lambda runs on every recomposition with CalendarMonthScope as receiver, and it
    // decides how the days are drawn.
    val design = month(CalendarMonthScope, holder)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp)
    ) {
        Box(
            modifier = Modifier
                .height(88.dp)
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            val context = LocalContext.current
            // Keyed only on holder. Changing the context or locale alone does not rebuild the
            // title.
            val monthTitle = remember(holder) {
                // Starts from the current time, with the day of month set to 1 and the year and
                // month replaced, so a long month never rolls past a shorter one.
                val c: Calendar = Calendar.getInstance()
                c[Calendar.DAY_OF_MONTH] = 1
                c[Calendar.YEAR] = holder.item.year
                // Calendar months are zero-based, so monthValue 1..12 maps to 0..11.
                c[Calendar.MONTH] = holder.item.monthValue - 1

                // With no month day and no year, the output is just the localized month name.
                val formatter = DateUtils.formatDateTime(
                    context, c.timeInMillis,
                    DateUtils.FORMAT_NO_MONTH_DAY or
                            DateUtils.FORMAT_SHOW_DATE or
                            DateUtils.FORMAT_NO_YEAR
                )
                // The year is appended only for months outside the current year, such as "March"
                // versus "March" plus that year's number.
                val additionalFormatter = if (holder.item.year != LocalDate.now().year) {
                    "$formatter ${holder.item.year}"
                } else formatter
                return@remember additionalFormatter.capitalized()
            }
            // Month must be composed inside a theme that provides WalkExtraTypography, or it
            // throws.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = monthTitle,
                style = extraTypography.h6,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // The same requirement applies to WalkExtraColors.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
            )
        Divider(color = extraColors.grayscaleBlack12)
        // When enabled is false, the weeks are shown locked, with the freemium message, and the
        // unlock button calls onEmpty.
        UnlockPremiumScreen(
            isPremiumActive = enabled,
            description = stringResource(R.string.history_freemium_message),
            onUnlockPremiumClick = onEmpty,
            unlockButtonModifier = Modifier.fillMaxWidth(),
            lockedContentColor = MaterialTheme.colors.onSurface,
            lockedContentAlpha = 0.8f,
        ) {
            MonthWeeks(stickyHeaders = daysOfWeek, weeks = weeks, design = design)
        }
    }
}

/**
 * Draws one square cell with the day-of-month number centred. Clicking reports the holder's date.
 */
@Composable
fun Day(
    onClick: (LocalDate) -> Unit,
    holder: ImmutableHolder<LocalDate>,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The clickable lambda reads onClickAction.value, so it always calls the newest onClick even
    // though the lambda itself is not re-created.
    val onClickAction = rememberUpdatedState(onClick)
    // Computed once with no key, from the holder seen on first composition.
    val dayFormatter = remember { holder.item.dayOfMonth.toString() }
    IndicationProvider(false) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable { onClickAction.value(holder.item) }
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = dayFormatter,
                style = MaterialTheme.typography.h4,
                color = if (LocalDate.now() == holder.item || enabled) {
                    MaterialTheme.colors.primary
                } else MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            )
        }
    }
}

/**
 * Preview of an enabled cell for today inside WhiteTheme.
 */
@Preview
@Composable
private fun ActiveDayPreview() {
    WhiteTheme {
        Day(
            onClick = {},
            holder = LocalDate.now().toImmutableHolder(),
            enabled = true
        )
    }
}
