/*
 * Renders the statistics insights list. InsightsScreen takes its state from a Hilt-provided
 * InsightsViewModel, reports when the screen starts and stops, and passes the state and the view
 * model's handleEvent to InsightsScreenContent. The content draws cards only for the Data state,
 * picking a card by item subtype and wrapping each selector callback in its own InsightsEvent.
 * Selections go up to handleEvent, and new state comes back through collectAsState, which
 * recomposes the list.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.persistentListOf

import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.components.best_results.BestResultsItem
import tech.torravel.walkfit.features.history.statistics.components.my_day.MyDayItem
import tech.torravel.walkfit.features.history.statistics.components.trends.TrendItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsEvent
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsState

@Composable
fun InsightsScreen(
    modifier: Modifier = Modifier,
    viewModel: InsightsViewModel = hiltViewModel()
) {

    // The delegated read subscribes this composable to the state flow, so each emission recomposes
    // it with the latest value.
    val state by viewModel.state.collectAsState()

    // Notifies the view model when the screen enters and leaves the composition
    DisposableEffect(Unit) {
        // Keying the effect on Unit runs it once per entry into composition rather than on every
        // recomposition, so ScreenLoaded and the ScreenDisposed in onDispose always come as one
        // pair.
        viewModel.handleEvent(InsightsEvent.ScreenLoaded)
        onDispose {
            viewModel.handleEvent(InsightsEvent.ScreenDisposed)
        }
    }

    // Passing handleEvent as a function reference keeps the content free of the view model, so the
    // preview can drive it with an empty lambda.
    InsightsScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}


@Composable
fun InsightsScreenContent(
    state: InsightsState,
    onEvent: (InsightsEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    // Any state other than Data renders nothing at all, with no placeholder for loading or empty
    // cases.
    if (state is InsightsState.Data) {
        // The bottom padding adds the bottom navigation height to the 16dp margin so the last card
        // can scroll clear of the bar.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                top = 16.dp,
                bottom = Dimens.BottomNavigation.height + 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Stable keys keep each card's composition tied to its item when the list changes, and
            // LazyColumn throws if two items share a key.
            items(
                items = state.items,
                key = { item -> item.key }
            ) { item ->
                val modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                // The card modifier reuses the parameter's name and shadows it, so the caller's
                // modifier styles only the column. Subtypes without a branch are skipped silently.
                when (item) {
                    is InsightsItem.Trends -> {
                        // Period and goal-type picks map to separate Trends events, so the view
                        // model can tell which selector changed.
                        TrendItem(
                            item = item,
                            onPeriodSelected = { onEvent(InsightsEvent.TrendsPeriodSelected(it)) },
                            onGoalTypeSelected = {
                                onEvent(
                                    InsightsEvent.TrendsGoalTypeSelected(
                                        it
                                    )
                                )
                            },
                            modifier = modifier
                        )
                    }
                    is InsightsItem.MyDay -> {
                        // MyDay offers only a goal-type selector, so it never sends a period
                        // event.
                        MyDayItem(
                            item = item,
                            onGoalTypeSelected = {
                                onEvent(
                                    InsightsEvent.MyDayGoalTypeSelected(
                                        it
                                    )
                                )
                            },
                            modifier = modifier
                        )
                    }
                    is InsightsItem.BestResults -> {
                        // BestResults has the same two selectors as Trends but its own event
                        // types, so the same choice here stays apart from a Trends choice.
                        BestResultsItem(
                            item = item,
                            onPeriodSelected = {
                                onEvent(
                                    InsightsEvent.BestResultsPeriodSelected(
                                        it
                                    )
                                )
                            },
                            onGoalTypeSelected = {
                                onEvent(
                                    InsightsEvent.BestResultsGoalTypeSelected(
                                        it
                                    )
                                )
                            },
                            modifier = modifier
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}

@Preview
@Composable
private fun InsightsScreenContentPreview() {

    // The sample Trends item has seven values in each series, matching the Week period, and
    // includes zero and 10000 to show the chart's range.
    InsightsScreenContent(
        state = InsightsState.Data(
            items = persistentListOf(
                InsightsItem.Trends(
                    previous = persistentListOf(
                        1000f,
                        100f,
                        7000f,
                        1200f,
                        8000f,
                        10000f,
                        0f
                    ),
                    current = persistentListOf(
                        1000f,
                        10000f,
                        4000f,
                        3000f,
                        2000f,
                        10000f,
                        1200f
                    ),
                    selectedPeriod = PeriodRange.Week,
                    goalType = GoalType.Steps,
                    units = Units.METRIC
                )
            )
        ),
        onEvent = {}
    )
}
