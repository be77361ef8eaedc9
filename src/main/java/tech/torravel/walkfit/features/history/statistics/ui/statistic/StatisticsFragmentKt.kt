/*
 * Builds the activity statistics screen in Compose. StatisticsScreen resolves a history-items UI
 * provider and a history navigator from the activity's Hilt entry point. It collects units, period
 * range, goal type, period items and activity data from StatisticsViewModel as state, and hands
 * them with view-model callbacks to the stateless StatisticsScreenContent. That content wraps
 * StatisticsList in ActivityAdapterLayout, which chooses between a plain themed surface and a
 * scaffold gated by the premium unlock screen. The freemium provider supplies both the lock state
 * and the unlock flow started from the lock screen.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberNavControllerHolder
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.UnlockPremiumScreen
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core_compose.extensions.backgroundWithShape
import tech.torravel.walkfit.features.history.statistics.di.StatisticEntryPoint
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.providers.HistoryItemsUiProvider
import tech.torravel.walkfit.features.history.statistics.utils.rememberActivityFreemiumProvider

/**
 * Shows [content] on a themed surface when [expanded]; otherwise inside a scaffold
 * where the content sits behind the premium lock screen.
 */
@Composable
private fun ActivityAdapterLayout(
    expanded: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The hideRangeSelector flag from StatisticsScreenContent arrives here as expanded, so when
    // the range selector is hidden the content is shown with no premium gate at all.
    if (expanded) {
        ThemedSurface(modifier, content = content)
    } else {
        Scaffold(modifier, {}) {
            // The lock screen gets the enabled flag, the freemium message and onClick, and draws
            // content in its trailing slot; the scaffold's second argument is an empty lambda.
            UnlockPremiumScreen(
                enabled,
                stringResource(R.string.activity_freemium_message),
                onClick,
            ) {
                content()
            }
        }
    }
}

/**
 * Stateful entry point that wires Hilt-provided helpers, the freemium provider and view-model
 * state to the stateless content below.
 */
@Composable
internal fun StatisticsScreen(
    hideRangeSelector: Boolean,
    nestedScrollConnection: NestedScrollConnection?,
    modifier: Modifier = Modifier,
    viewModel: StatisticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Both entry-point lookups go through the host activity found from the composition's context,
    // so the screen must sit in an activity from which Hilt can serve StatisticEntryPoint.
    val entryPoint = EntryPoints.get(context.getActivity(), StatisticEntryPoint::class.java)
    // remember keeps the provider obtained on first composition for as long as this call stays in
    // the composition.
    val itemsUiProvider = remember { entryPoint.getHistoryItemsUiProvider() }
    val historyNavigator =
        remember { EntryPoints.get(context.getActivity(), StatisticEntryPoint::class.java).getHistoryNavigator() }
    val freemiumProvider = rememberActivityFreemiumProvider()
    val navController by rememberNavControllerHolder()
    // The unlock state is read through .value further down, so a change to it recomposes this
    // screen and updates the lock screen's enabled flag.
    val isLockedState = freemiumProvider.rememberUnlockState()
    // Each collectAsState turns a view-model flow into Compose state, and the by delegation makes
    // every read below trigger recomposition when that flow emits.
    val selectedUnitsSystem by viewModel.units.collectAsState()
    val selectedPeriod by viewModel.periodRange.collectAsState()
    val selectedGoalType by viewModel.goalType.collectAsState()
    val periodItems by viewModel.items.collectAsState()
    val activityData by viewModel.activityData.collectAsState()
    // Keyed on Unit, so the key never changes across recompositions of this screen.
    SideKeyEffect(Unit) { viewModel.onScreenOpened() }
    // Back reports the click to the view model before popping through the history navigator, so
    // the view model sees it before navigation happens. The day and month callbacks pair the
    // tapped index with the periodItems read in this composition, so index 2 is resolved against
    // the same list the view model last exposed.
    StatisticsScreenContent(
        onClick = {
            viewModel.onBackClicked()
            historyNavigator.navigateBack()
        },
        hideRangeSelector = hideRangeSelector,
        range = selectedPeriod,
        onPeriodChange = viewModel::onPeriodChange,
        goalType = selectedGoalType,
        onSelectionChanged = viewModel::onSelectionChanged,
        onDismiss = viewModel::onDismiss,
        onRetry = viewModel::onRetry,
        onShowDaysStats = { index -> viewModel.onShowDaysStats(index, periodItems) },
        onShowMonthly = { index -> viewModel.onShowMonthly(index, periodItems) },
        onShowFreemium = DebounceAction { freemiumProvider.showFreemiumUnlock(context, navController) },
        periodItems = periodItems,
        units = selectedUnitsSystem,
        extraItems = activityData,
        itemsUiProvider = itemsUiProvider,
        nestedScrollConnection = nestedScrollConnection,
        scrollState = viewModel.scrollState,
        isLoading = isLockedState.value,
        modifier = modifier,
    )
}

/**
 * Every value and callback comes in as a parameter and is passed on unchanged. hideRangeSelector
 * goes both to the layout as expanded and to StatisticsList.
 */
@Composable
private fun StatisticsScreenContent(
    hideRangeSelector: Boolean,
    range: PeriodRange,
    onPeriodChange: (PeriodRange) -> Unit,
    goalType: GoalType,
    onSelectionChanged: (Int) -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onShowDaysStats: (Int) -> Unit,
    onShowMonthly: (Int) -> Unit,
    onClick: () -> Unit,
    periodItems: PersistentList<Any?>,
    units: Units,
    extraItems: PersistentList<ActivityData?>,
    itemsUiProvider: HistoryItemsUiProvider,
    scrollState: ScrollState,
    isLoading: Boolean,
    onShowFreemium: () -> Unit,
    modifier: Modifier = Modifier,
    nestedScrollConnection: NestedScrollConnection? = null,
) {
    // isLoading carries the lock state from StatisticsScreen and becomes the lock screen's enabled
    // flag. onShowFreemium becomes that screen's click handler.
    ActivityAdapterLayout(
        expanded = hideRangeSelector,
        enabled = isLoading,
        onClick = onShowFreemium,
        modifier = modifier,
    ) {
        // The same StatisticsList call is the content in both layout branches. Its scroll position
        // comes from the view model's scrollState, which outlives either branch.
        StatisticsList(
            scrollState = scrollState,
            hideRangeSelector = hideRangeSelector,
            range = range,
            onPeriodChange = onPeriodChange,
            periodItems = periodItems,
            units = units,
            goalType = goalType,
            onSelectionChanged = onSelectionChanged,
            onDismiss = onDismiss,
            onRetry = onRetry,
            onShowDaysStats = onShowDaysStats,
            onShowMonthly = onShowMonthly,
            nestedScrollConnection = nestedScrollConnection,
            extraItems = extraItems,
            itemsUiProvider = itemsUiProvider,
            onClick = onClick,
        )
    }
}

/**
 * Draws a surface with a medium-shape background holding three centered lines of body text below a
 * 40 dp top gap.
 */
@Composable
private fun EmptyWorkoutPlaceholder(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .backgroundWithShape(MaterialTheme.shapes.medium),
    ) {
        // wrapContentSize centers the column inside the surface, and each Text then centers itself
        // horizontally within the column.
        Column(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = "Здесь будет результат.",
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            )
            Text(
                text = "Тренируйтесь с приложением,",
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            )
            Text(
                text = "чтобы увидеть свой прогресс здесь",
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            )
        }
    }
}
