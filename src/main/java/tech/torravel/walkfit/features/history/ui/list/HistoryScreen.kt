/*
 * Compose UI for the paged activity history and the helpers that drive it. HistoryScreen chooses
 * between a loader, EmptyState and HistoryList from its flags, and wraps all three in pull to
 * refresh. HistoryList draws the paged items as MonthSummaryItem headers and ActivityItem rows.
 * selectDateFromCalendarLambda opens the calendar and writes the picked date into a shared
 * MutableState<LocalDate?>. rememberNavigateToDateMutableState then reads that state and scrolls
 * the LazyListState the list uses, so both must get the same items, listState and date state.
 */
package tech.torravel.walkfit.features.history.ui.list

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigation
import androidx.paging.compose.LazyPagingItems
import java.time.LocalDate
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_core.state.FragmentResultManager
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.history.HistoryActivityItem
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.history.navigation.HistoryNavigator

/**
 * The activity log: a month header before each month's activities, pull to refresh and a calendar
 * button. A loader shows until the enter animation has ended and the month summaries are known,
 * and while the first load of an empty history runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryScreen(
    items: LazyPagingItems<HistoryActivityListItem>,
    listState: LazyListState,
    isLoading: Boolean,
    historyListLambda: (HistoryActivityListItem.Activity) -> Unit,
    isLoadingWork: Boolean,
    refreshing: Boolean,
    viewModelHasItems: Boolean?,
    refreshItemsAction: () -> Unit,
    selectDateFromCalendarLambda: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold is drawn inside GreyTheme, so the MaterialTheme lookups below see whatever that
    // theme provides.
    GreyTheme { Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.history_list_title)) },
                backgroundColor = MaterialTheme.colors.surface,
                actions = {
                    IconButton(onClick = selectDateFromCalendarLambda) {
                        Icon(painterResource(R.drawable.ic_calendar_24), contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        val pullRefreshState = rememberPullRefreshState(refreshing, refreshItemsAction)
        // The Scaffold padding keeps the content below the top bar. pullRefresh hands drags to
        // pullRefreshState, which calls refreshItemsAction when a pull is released past its
        // threshold.
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
        ) {
            when {
                // Branch order matters: a null viewModelHasItems is caught here, so the next
                // branch only sees a known false. For example, isLoading false always shows the
                // loader. isLoading true with viewModelHasItems false shows the loader while
                // isLoadingWork is true and EmptyState once it is false.
                !isLoading || viewModelHasItems == null || (viewModelHasItems == false && isLoadingWork) ->
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                // Reached only when isLoading is true, isLoadingWork is false and the view model
                // reports no items. A true viewModelHasItems falls through to the list.
                viewModelHasItems == false -> EmptyState()

                else -> HistoryList(items, listState, historyListLambda)
            }
            // It is declared after the content in the Box, so it draws on top of the loader, the
            // empty state or the list.
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    } }
}

/**
 * Renders the paged items one row per item, so a row index in the list equals its index in items.
 */
@Composable
private fun HistoryList(
    items: LazyPagingItems<HistoryActivityListItem>,
    listState: LazyListState,
    onActivityClick: (HistoryActivityListItem.Activity) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        // The key uses peek, which reads without asking paging to load more. items[index] in the
        // body marks the access and can start the next page. A not-yet-loaded slot falls back to
        // its index as key, because LazyColumn rejects duplicate keys.
        items(count = items.itemCount, key = { index -> items.peek(index)?.key ?: index }) { index ->
            when (val item = items[index]) {
                is HistoryActivityListItem.MonthSummary -> MonthSummaryItem(item)
                is HistoryActivityListItem.Activity -> ActivityItem(item, onActivityClick)
                // A not-yet-loaded placeholder draws nothing until its data arrives.
                null -> Unit
            }
        }
    }
}

/**
 * The month's name, its number of activities and its distance.
 */
@Composable
fun MonthSummaryItem(summary: HistoryActivityListItem.MonthSummary, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(top = 20.dp, bottom = 12.dp)) {
        Text(text = summary.dateFormatted, style = MaterialTheme.typography.h6, maxLines = 1)
        // For example, activitiesAmount 5, distance 12.3 and a unit string "km" give "5 · 12.3
        // km".
        Text(
            text = "${summary.activitiesAmount} · ${summary.distance} ${stringResource(summary.distanceUnitsRes)}",
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * An activity row. The first row of a month (firstState false) rounds its top corners and the
 * last (secondState false) its bottom ones, so each month reads as one card.
 */
@Composable
private fun ActivityItem(
    activity: HistoryActivityListItem.Activity,
    onClick: (HistoryActivityListItem.Activity) -> Unit,
) {
    // Trace: a mid-month row has both states true, giving 0 and 0 and a RectangleShape. A month
    // with one activity has both false, so all four corners get 12 dp. RoundedCornerShape takes
    // topStart, topEnd, bottomEnd and bottomStart.
    val top = if (activity.firstState.value) 0.dp else 12.dp
    val bottom = if (activity.secondState.value) 0.dp else 12.dp
    val shape = if (top == 0.dp && bottom == 0.dp) RectangleShape else RoundedCornerShape(top, top, bottom, bottom)
    // Several flags are passed under other names: isFitnessOnly as isDistanceUnknown, isEstimated
    // as showCaloriesUnit, isTreadmillEnabled as useAlternativeIcon and isIndoorStepsEnabled as
    // showSteps. The duration is cut to whole milliseconds.
    HistoryActivityItem(
        activityId = activity.id,
        createdAt = activity.createdAt,
        activityName = activity.name,
        durationMillis = activity.duration.inWholeMilliseconds,
        distanceMeters = activity.distance,
        units = activity.units,
        stepCount = activity.steps,
        calorieCount = activity.calories,
        historyNavigationData = activity.historyNavigationData,
        shape = shape,
        isDistanceUnknown = activity.isFitnessOnly,
        showCaloriesUnit = activity.isEstimated,
        useAlternativeIcon = activity.isTreadmillEnabled,
        showSteps = activity.isIndoorStepsEnabled,
        modifier = Modifier.clickable { onClick(activity) },
    )
}

/**
 * Shown when the history holds no activity.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    // fillMaxSize with centered arrangement places the image and text in the middle of the area
    // below the top bar.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.drawable.img_empty_state_no_history), contentDescription = null)
        Text(
            text = stringResource(R.string.history_list_error_no_history),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

/**
 * A click on an activity opens its details.
 */
fun historyListLambda(navigator: HistoryNavigator): (HistoryActivityListItem.Activity) -> Unit =
    { activity -> navigator.navigateToDetails(activity.id) }

/**
 * Opens the calendar; the date picked there (an ISO "date" result) is stored in
 * [screenOpenDateMutableState], and the list then scrolls to it.
 */
@Composable
fun selectDateFromCalendarLambda(
    fragmentResultManager: FragmentResultManager,
    historyNavigator: HistoryNavigator,
    screenOpenDateMutableState: MutableState<LocalDate?>,
): () -> Unit {
    // The view is read during composition because findNavController needs a View and cannot be
    // called from inside a composable lookup later.
    val view = LocalView.current
    // remember returns the same lambda across recompositions until one of the four keys changes. A
    // missing "date" is ignored, while a value that is not an ISO yyyy-MM-dd string makes
    // LocalDate.parse throw.
    return remember(fragmentResultManager, historyNavigator, screenOpenDateMutableState, view) {
        {
            // The listener is set first, so the result is caught when the calendar closes.
            fragmentResultManager.setListener { result: Bundle ->
                result.getString("date")?.let { screenOpenDateMutableState.value = LocalDate.parse(it) }
            }
            // findNavController walks up from the composition's view to its NavController and
            // navigates by the calendar action id.
            Navigation.findNavController(view).navigateIfExists(id = R.id.action_bottom_navigation_to_history_calendar)
        }
    }
}

/**
 * Scrolls to the first activity of the picked date. Past the loaded items it waits up to 10 × 50 ms
 * for the next page before giving up.
 */
suspend fun rememberNavigateToDateMutableState(
    items: LazyPagingItems<HistoryActivityListItem>,
    listState: LazyListState,
    screenOpenDateMutableState: MutableState<LocalDate?>,
) {
    // With no picked date it returns at once and does nothing.
    val date = screenOpenDateMutableState.value ?: return
    var index = 0
    // Reading items[index] below also tells paging the list is being read near that index, which
    // can start the next page.
    while (index < items.itemCount) {
        val item = items[index]
        // Only Activity rows are compared, so month headers are skipped. The match is on the
        // calendar date of createdAt.
        if (item is HistoryActivityListItem.Activity && item.createdAt.toLocalDate() == date) {
            // This index is valid for listState because HistoryList shows exactly one row per
            // item.
            listState.scrollToItem(index)
            return
        }
        index++
        var attempts = 0
        // Trace: once every loaded item is checked, it waits in 50 ms steps; attempts++ < 10
        // allows ten waits, 500 ms at most. If itemCount grows, the scan resumes. Otherwise the
        // outer loop ends without scrolling.
        while (index >= items.itemCount && attempts++ < 10) {
            delay(50)
        }
    }
}
