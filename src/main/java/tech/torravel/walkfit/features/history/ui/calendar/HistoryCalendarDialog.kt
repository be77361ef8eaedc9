/*
 * Shows a dialog with a calendar of activity history, paged by month, where only days that have
 * recorded activities are highlighted and can be picked. The view model supplies the list of
 * months. For each month page, the drawer provider loads that month's activity dates and draws
 * every day through CalendarDay. Picking a day stores it as a fragment result, logs an analytics
 * event and closes the dialog through the back dispatcher. HistoryCalendarScreen places a reversed
 * pager of Month grids under MonthNavigation arrows. Each Month lays its days out in a fixed
 * six-by-seven grid.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_compose_core.extensions.backDispatcher
import tech.torravel.fitapps_compose_core.state.fragmentResultManager
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.core.extensions.toMonthIndex
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.material.ripple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.asImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.capitalizeFirstLetter
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.isOnOrBefore
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale

/**
 * Hilt-injected dialog fragment whose Compose content wires the view model's months and per-month
 * activity dates into HistoryCalendarScreen, and returns the picked day to the caller as a
 * fragment result.
 */
@AndroidEntryPoint
@Stable
class HistoryCalendarDialog : Hilt_HistoryCalendarDialog() {

    /**
     * Fragment-scoped view model, used here only for the analytics call when the dialog is
     * cancelled.
     */
    private val viewModel by viewModels<HistoryCalendarViewModel>()

    /**
     * Logs the close event whenever the dialog is cancelled, so it does not depend on the Compose
     * content being active.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.analyticsTracker.trackEventWithParams("training_calendar__close__click")
    }

    @Composable
    override fun ScreenContent() {
        val viewModel: HistoryCalendarViewModel = viewModel()
        val resultManager = fragmentResultManager()
        val backDispatcher = backDispatcher()

        SideKeyEffect(Unit, viewModel::onScreenStarted)

        // The drawer provider is composed once per month page, so each page runs its own flow of
        // activity dates, scoped to that page's composition.
        HistoryCalendarScreen(
            months = viewModel.months.collectAsState().value,
            drawerProvider = { monthDate ->
                // Dates of the month that have recorded activities
                val pageScope = rememberCoroutineScope()
                val selectedDatesFlow = remember(monthDate) {
                    // Remembered per month so recomposition doesn't build a new flow. Eagerly
                    // starts collecting at once in the page's composition scope, and the empty initial
                    // list leaves every day unmarked until dates arrive.
                    viewModel
                        .getHistoryActivitiesDatesByMonthInteractor(YearMonth.from(monthDate.value).toString())
                        .stateIn(pageScope, SharingStarted.Eagerly, emptyList())
                }
                val selectedDates = selectedDatesFlow.collectAsState()

                monthDay { date ->
                    val isDateSelected = remember(selectedDates.value, date) {
                        // Recomputed only when the loaded date list or the day changes. A day is
                        // highlighted only if its LocalDate is present in the list for its month.
                        selectedDates.value.contains(date.value)
                    }

                    // The click handler runs only for highlighted days, because CalendarDay
                    // attaches clickable only when isSelected is true.
                    CalendarDay(
                        onDateClick = { clickedDate ->
                            resultManager.setResult("date" to clickedDate.toString())

                            val callbackDate = date.value
                            val now = LocalDate.now()
                            val dayLag = ChronoUnit.DAYS.between(now, callbackDate)
                            val monthLag = callbackDate.toMonthIndex() - now.toMonthIndex()

                            viewModel.analyticsTracker.trackEventWithParams(
                                "training_calendar__date__click",
                                "day_lag" to dayLag,
                                "month_lag" to monthLag,
                            )

                            backDispatcher.onBackPressed()
                        },
                        date = date,
                        isSelected = isDateSelected,
                    )
                }
            }
        )
    }

    companion object
}


/**
 * Hosts the month pager and its arrow navigation. Months are indexed from 0, and drawerProvider
 * builds the day drawer for each page in the CalendarMonthScope receiver.
 */
@Composable
internal fun HistoryCalendarScreen(
    months: PersistentList<ImmutableHolder<LocalDate>>,
    drawerProvider: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    modifier: Modifier = Modifier,
) {
    // Only the top corners keep the theme's medium rounding, and the bottom corners are set to 0
    // percent so the sheet sits flush against the screen bottom.
    WhiteThemeSurface(
        modifier = modifier,
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = CornerSize(percent = 0),
                bottomEnd = CornerSize(percent = 0),
            )
        },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
        ) {
            // The page count is read through a lambda, so the pager picks up a new size when
            // months changes.
            val pagerState = rememberPagerState(
                pageCount = { months.size },
            )
            // Holds a pending page index set by the arrow buttons. It is null when no scroll has
            // been requested.
            val navigateIndexTo = remember { mutableStateOf<Int?>(null) }
            // Pages are laid out in reverse, so the first month is the rightmost one
            HorizontalPager(state = pagerState, reverseLayout = true) { page ->
                val month = remember(months, page) { months[page] }
                // The months[page] lookup is remembered per list and page, so Month gets the same
                // holder instance across recompositions.
                Month(month, drawerProvider)
            }

            // The effect exists only while a target is pending, and it restarts when the target
            // index changes.
            navigateIndexTo.value?.let { value ->
                LaunchedEffect(value) {
                    // Re-reads the state inside the coroutine and suspends until the animated
                    // scroll finishes.
                    navigateIndexTo.value?.let { pagerState.animateScrollToPage(it) }
                    // Clearing the target removes the effect. A later click on the same index
                    // therefore starts a fresh scroll instead of being ignored as an unchanged
                    // key.
                    navigateIndexTo.value = null
                }
            }
            // For example, with 12 months, page 11 disables the next arrow and page 0 disables the
            // previous arrow. This keeps navigateIndexTo inside 0..size-1.
            MonthNavigation(
                hasNext = pagerState.currentPage < months.size - 1,
                onNextClicked = { navigateIndexTo.value = pagerState.currentPage + 1 },
                hasPrevious = pagerState.currentPage > 0,
                onPreviousClicked = { navigateIndexTo.value = pagerState.currentPage - 1 },
            )
        }
    }
}

/**
 * Draws one month: a title, a row of weekday names and a 42-cell day grid. Days outside the month
 * render as empty cells.
 */
@Composable
internal fun Month(
    month: ImmutableHolder<LocalDate>,
    drawerProvider: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer,
    modifier: Modifier = Modifier,
) {
    val monthDate = month.value
    // Builds the grid once per month as six rows of seven cells. Each row starts on the default
    // locale's first day of the week.
    val weeks = remember(month) {
        // Last day of the month
        val pageEndDate = monthDate.plusMonths(1).minusDays(1)

        // Each entry is a day of this month or null, where null marks a padding cell from the
        // previous or next month.
        val totalWeeks = mutableListOf<ImmutableHolder<LocalDate>?>()
        // Starts from the week containing the 1st, so leading cells belong to the previous month.
        var weekDate = monthDate.startOfWeekInDefaultLocale()
        val weekEndDate = pageEndDate.endOfWeekInDefaultLocale()

        // Walks day by day up to the end of the week containing the month's last day, so the cell
        // count is always a multiple of seven.
        while (weekDate.isOnOrBefore(weekEndDate)) {
            totalWeeks.add(
                if (weekDate.month == monthDate.month) {
                    // A day of this month is wrapped for stable Compose parameters.
                    weekDate.asImmutableHolder()
                } else {
                    // Days of the neighbouring months become null, keeping the column positions
                    // but drawing nothing.
                    null
                },
            )
            weekDate = weekDate.plusDays(1)
        }
        // Pads the grid up to six full weeks
        val missingCount = 42 - totalWeeks.size
        // A month that fills exactly four weeks yields 28 cells and gets 14 nulls. Five weeks
        // yields 35 cells and gets 7. Six weeks is already 42, so nothing is added.
        if (missingCount > 0) {
            repeat(missingCount) {
                totalWeeks.add(null)
            }
        }
        // Splits the 42 cells into 6 rows of 7.
        totalWeeks.chunked(7)
    }

    // Remembered without a key, so the header order is fixed at first composition. It starts at
    // the locale's first weekday, the same as the grid columns.
    val weekDaysNames = remember {
        var dayOfWeek = LocalDate.now().startOfWeekInDefaultLocale()
        buildList {
            repeat(7) {
                // The locale is rebuilt from the default language alone, so day names follow the
                // language and not the country variant.
                val locale = Locale(Locale.getDefault().language)
                add(
                    dayOfWeek.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                        .capitalizeFirstLetter(),
                )
                dayOfWeek = dayOfWeek.plusDays(1)
            }
        }
    }

    // Runs the provider on every composition of Month, so the drawer's own remembered state lives
    // in this page's composition.
    val drawer = CalendarMonthScope.drawerProvider(month)

    // Builds the page title from the month name. The year is appended only when it differs from
    // the current year.
    val dateTitle = run {
        val context = LocalContext.current
        remember(month) {
            // Sets the calendar to the 1st of this month and year. The time of day stays at the
            // current time, which only the date formatting reads.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.YEAR, monthDate.year)
                set(Calendar.MONTH, monthDate.monthValue - 1)
            }.timeInMillis
            // The flags request a date with the day and year removed, leaving the localized month
            // name.
            val text = DateUtils.formatDateTime(
                context,
                calendar,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_NO_YEAR,
            )
            (
                if (monthDate.year == LocalDate.now().year) {
                    // The year is left out when the month belongs to the current year.
                    text
                } else {
                    "$text ${monthDate.year}"
                }
                ).capitalizeFirstLetter()
        }
    }

    // Vertical layout of the title, divider, weekday header and grid, with 32dp of bottom spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
    ) {
        // The fixed 88dp title area matches the height of MonthNavigation, so the arrows line up
        // with the title.
        Box(
            modifier = Modifier
                .height(88.dp)
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = dateTitle,
                style = MaterialTheme.typography.extra<WalkExtraTypography>().titleMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

        HorizontalDivider(color = MaterialTheme.colors.extra<WalkExtraColors>().divider)
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Weekday labels use the same 16dp side padding, SpaceBetween spacing and 31dp minimum
            // width as the grid cells, so each label sits above its column.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                MediumContentAlphaProvider {
                    weekDaysNames.forEach { text ->
                        Text(
                            text = text,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.extra<WalkExtraTypography>().bodyMedium,
                            modifier = Modifier
                                .wrapContentSize()
                                .defaultMinSize(minWidth = 31.dp)
                                .padding(vertical = 24.dp),
                        )
                    }
                }
            }
            // Rows of the grid are separated by 20dp.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                weeks.forEach { week ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Every cell is a fixed 31dp box, so null cells still take up their
                        // column.
                        week.forEach { date ->
                            Box(
                                Modifier.size(31.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                date?.let {
                                    // Passes the cell's BoxScope so the drawer can place content
                                    // inside the 31dp box.
                                    drawer.drawDay(this, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the two arrow buttons across the title area. Because the pager is reversed, the left arrow
 * moves to a higher index and the right arrow moves to a lower one.
 */
@Composable
internal fun MonthNavigation(
    hasNext: Boolean,
    onNextClicked: () -> Unit,
    hasPrevious: Boolean,
    onPreviousClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row is 88dp high, matching the title box, with the buttons pushed to opposite edges.
    Row(
        modifier
            .fillMaxWidth()
            .height(88.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The pager is reversed, so the next month lies to the left
        WalkIconButtonResource(
            iconRes = R.drawable.ic_round_keyboard_arrow_left,
            onClick = onNextClicked,
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colors.background,
                            MaterialTheme.colors.background.copy(alpha = 0f),
                        ),
                    ),
                )
                .padding(top = 8.dp, end = 56.dp)
                .fillMaxHeight(),
            enabled = hasNext,
        )
        // The right arrow triggers onPreviousClicked. Its gradient fades from transparent to the
        // background colour toward the edge, mirroring the left button.
        WalkIconButtonResource(
            iconRes = R.drawable.ic_round_keyboard_arrow_right,
            onClick = onPreviousClicked,
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colors.background.copy(alpha = 0f),
                            MaterialTheme.colors.background,
                        ),
                    ),
                )
                .padding(start = 56.dp, top = 8.dp)
                .fillMaxHeight(),
            enabled = hasPrevious,
        )
    }
}

/**
 * Draws a single day number. Selected days get a primary-coloured circle and are the only
 * clickable ones, reporting the day's LocalDate to onDateClick.
 */
@Composable
internal fun CalendarDay(
    onDateClick: (date: LocalDate) -> Unit,
    date: ImmutableHolder<LocalDate>,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keeps the newest callback available to the click lambda without recreating the clickable
    // modifier when onDateClick changes.
    val updatedOnDateClick = rememberUpdatedState(newValue = onDateClick)
    val day = remember { date.value.dayOfMonth.toString() }

    // Fills the 31dp cell, so the circle background and the unbounded ripple are centred on the
    // number.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isSelected) {
                    Modifier
                        .background(
                            color = MaterialTheme.colors.primary,
                            shape = CircleShape,
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { updatedOnDateClick.value.invoke(date.value) },
                        )
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour switches to onPrimary on a selected day so it stays readable against the
        // primary circle.
        Text(
            text = day,
            color = if (isSelected) {
                MaterialTheme.colors.onPrimary
            } else {
                MaterialTheme.colors.extra<WalkExtraColors>().textPrimary
            },
            style = MaterialTheme.typography.extra<WalkExtraTypography>().bodyMedium,
        )
    }
}

/** Resolves the extra colors provided by the theme as [T]. */
@Composable
private inline fun <reified T : Any> Colors.extra(): T =
    LocalExtraColors.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )

/** Resolves the extra typography provided by the theme as [T]. */
@Composable
private inline fun <reified T : Any> Typography.extra(): T =
    LocalExtraTypography.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
