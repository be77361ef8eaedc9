/*
 * Lays out the statistics screen as one vertically scrolling column: an optional period range
 * selector, a summary for the graph page on screen, the graph pager, a recent workouts header, and
 * then either the workout list or a placeholder. The pager state is created here and handed to the
 * graph pager, so the page the user swipes to decides which item's flows feed the summary. Summary
 * values and the workout count live in local Compose state that two coroutines fill from that
 * item's flows. The header and list both depend on whether the workouts list is empty.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.features.history.statistics.components.PeriodRangeSelector
import tech.torravel.walkfit.features.history.statistics.components.PeriodSummaryInfo
import tech.torravel.walkfit.features.history.statistics.components.graph.StatisticsGraphPager
import tech.torravel.walkfit.features.history.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.providers.HistoryItemsUiProvider

/**
 * Most callbacks are not called here; they are passed straight to the range selector and graph
 * pager. The hideRangeSelector flag drops the selector, is forwarded to the pager, and moves the
 * summary's top padding from 12 dp to 16 dp.
 */
@Composable
internal fun StatisticsScreenContentSlot(
    scrollState: ScrollState,
    hideRangeSelector: Boolean,
    range: PeriodRange,
    onRangeChanged: (range: PeriodRange) -> Unit,
    items: PersistentList<StatisticsPerPeriodItem>,
    units: Units,
    goalType: GoalType,
    onItemSelected: (selectedIndex: Int) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onGraphSelected: (visiblePageIndex: Int) -> Unit,
    onSelectionChanged: (position: Int) -> Unit,
    nestedScrollConnection: NestedScrollConnection,
    workouts: PersistentList<StatisticsPerPeriodItem>,
    historyItemsProvider: HistoryItemsUiProvider?,
    onSeeAllClick: () -> Unit
) {
    // Padding is applied after verticalScroll, so the bottom gap of Dimens.BottomNavigation is
    // part of the scrolled content and appears only after scrolling to the end.
    Column(
        modifier = Modifier
            .verticalScroll(state = scrollState)
            .padding(bottom = Dimens.BottomNavigation.dp)
            .fillMaxSize()
    ) {
        if (!hideRangeSelector) {
            // The selector works with an index, so the selected position is the range's place in
            // the PeriodRange enum order.
            PeriodRangeSelector(
                selected = range.ordinal,
                onSelected = onRangeChanged,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(40.dp)
            )
        }

        // remember has no key, so the zero-valued summary is chosen from goalType only on first
        // composition. Later values come only from the collected dailyGoals flow.
        val summaryData = remember {
            mutableStateOf<PeriodSummaryData>(
                value = when (goalType) {
                    GoalType.Steps -> PeriodSummaryData.Steps(
                        amount = 0,
                        benchmark = 0
                    )

                    GoalType.Calories -> PeriodSummaryData.Calories(
                        amount = 0.0,
                        benchmark = 0.0
                    )

                    GoalType.Distance -> PeriodSummaryData.Distance(
                        amount = Kilometer(0),
                        benchmark = Kilometer(0)
                    )

                    GoalType.Time -> PeriodSummaryData.Time(
                        amount = Minutes(0L),
                        benchmark = Minutes(0L)
                    )
                }
            )
        }
        val workoutsAmount = remember { mutableIntStateOf(value = 0) }
        // The page count is read through a lambda, so it follows the current items size without
        // recreating the pager state.
        val pagerState = rememberPagerState(pageCount = { items.size })
        // This recomputes whenever the list or the current page changes. The clamp keeps the index
        // in range after the list shrinks; for example, with page 4 shown and only 3 items left,
        // index 2 is used.
        val targetProgressItem = remember(items, pagerState.currentPage) {
            items[pagerState.currentPage.coerceIn(0, items.size - 1)]
        }

        // Keyed on the selected item, so changing page cancels both collectors and starts new
        // ones. Values from the previous item stay on screen until the new flows emit.
        LaunchedEffect(targetProgressItem) {
            // Each flow gets its own coroutine because collect suspends for as long as the flow
            // runs. Collecting the two flows one after the other in a single coroutine could leave
            // the second never collected.
            launch {
                targetProgressItem.dailyGoals.collect { summaryData.value = it }
            }
            launch {
                targetProgressItem.workoutsAmount.collect { workoutsAmount.intValue = it }
            }
        }

        // Reading both state values here makes the summary recompose whenever either flow emits.
        PeriodSummaryInfo(
            data = summaryData.value,
            workoutsAmount = workoutsAmount.intValue,
            units = units,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = if (hideRangeSelector) 16.dp else 12.dp)
                .fillMaxWidth()
        )

        // The same pagerState goes in here, which is what ties the page swiped in the graph to the
        // summary shown above it.
        StatisticsGraphPager(
            hideRangeSelector = hideRangeSelector,
            goalType = goalType,
            range = range,
            units = units,
            items = items,
            onItemSelected = onItemSelected,
            onPrevious = onPrevious,
            onNext = onNext,
            onGraphSelected = onGraphSelected,
            onSelectionChanged = onSelectionChanged,
            onRangeChanged = onRangeChanged,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .fillMaxWidth(),
            pagerState = pagerState,
            nestedScrollConnection = nestedScrollConnection
        )

        // This single check controls both the See all link and the choice between the workout list
        // and the placeholder.
        val hasWorkouts = workouts.isNotEmpty()
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            MaterialTheme.typography
            // Throws IllegalStateException unless the theme provides a WalkExtraTypography as the
            // extra typography.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The 1f weight gives the title all width the See all link leaves, so the link stays
            // at the row's end. Auto sizing shrinks the text so it fits on one line.
            AutoSizeText(
                text = stringResource(id = R.string.statistic_recent_workouts_title),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(weight = 1f),
                maxLines = 1,
                style = titleTypography.sectionTitle
            )
            if (hasWorkouts) {
                // Clickable comes before padding, so the horizontal padding is part of the
                // tappable area.
                val seeAllModifier = Modifier
                    .noRippleClickable(onClick = onSeeAllClick)
                    .padding(horizontal = 16.dp)
                val seeAllText = stringResource(id = R.string.statistic_workouts_see_all)
                MaterialTheme.typography
                val seeAllTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val seeAllStyle = seeAllTypography.link
                MaterialTheme.colors
                // As with typography, this fails fast unless the theme provides WalkExtraColors,
                // whose accent colours the link.
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    modifier = seeAllModifier,
                    text = seeAllText,
                    color = extraColors.accent,
                    style = seeAllStyle
                )
            }
        }

        if (hasWorkouts) {
            // When the provider is null and there are workouts, nothing is drawn here, and the
            // placeholder is not shown either.
            historyItemsProvider?.ShowItems(
                items = workouts,
                units = units,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .withShape(MaterialTheme.shapes.medium),
            )
        } else {
            // Shown only when the workouts list is empty, with the same outer padding the list
            // would have, so spacing stays the same either way.
            EmptyWorkoutPlaceholder(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
        }
    }
}
