/*
 * Renders the insights statistics screen. InsightsScreen collects view-model state, routes one-off
 * effects to navigation or error display, and reports when the screen leaves composition.
 * InsightsScreenContent draws a pull-to-refresh list of trend, my-day and best-results cards, but
 * only for the Data state. Every user action goes back as an InsightsEvent through a single
 * onEvent callback into viewModel.handleEvent, so the composables hold no state of their own
 * beyond the pull-refresh state.
 */
package tech.torravel.walkfit.features.statistics.ui.insights

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_core_android.extention.componentHolder
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.features.statistics.components.best_results.BestResultsItem
import tech.torravel.walkfit.features.statistics.components.my_day.MyDayItem
import tech.torravel.walkfit.features.statistics.components.trends.TrendItem
import tech.torravel.walkfit.features.statistics.di.StatisticEntryPoint
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsEffect
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsEvent
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsState

@Composable
internal fun InsightsScreen(
  modifier: Modifier = Modifier,
  viewModel: InsightsViewModel = hiltViewModel()
) {
  // Each new state emission recomposes the screen with the latest value.
  val state by viewModel.state.collectAsState()

  val context = LocalContext.current
  // The entry point is looked up on every recomposition, but remember keeps the navigator from the
  // first composition for the whole life of this screen.
  val statisticEntryPoint =
    EntryPoints.get(LocalContext.current.componentHolder(), StatisticEntryPoint::class.java)
  val sourceDetailsNavigator = remember {
    statisticEntryPoint.statisticsNavigator
  }

  // With the Unit key, ScreenDisposed is sent once, when the screen leaves composition, and not on
  // recomposition.
  DisposableEffect(Unit) { onDispose { viewModel.handleEvent(InsightsEvent.ScreenDisposed) } }

  // With the Unit key, one collector runs for as long as the screen stays in composition and is
  // cancelled when it leaves.
  LaunchedEffect(Unit) {
    viewModel.effects.collect {
      when (it) {
        // The context captured during composition is used, because LocalContext cannot be read
        // inside this coroutine.
        InsightsEffect.OpenSourceDetailsScreen -> sourceDetailsNavigator.navigate()
        is InsightsEffect.ShowError -> it.error.showError(context)
      }
    }
  }

  InsightsScreenContent(
    state = state,
    modifier = modifier,
    onEvent = viewModel::handleEvent
  )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun InsightsScreenContent(
  state: InsightsState,
  onEvent: (InsightsEvent) -> Unit,
  modifier: Modifier
) {
  // Any state other than Data draws nothing, neither the list nor the refresh indicator.
  if (state !is InsightsState.Data) return

  // Adding the status bar height to the default threshold means the user must pull that much
  // further before releasing sends Refresh.
  val pullRefreshState =
    rememberPullRefreshState(
      refreshing = state.insightsRefreshLoading,
      onRefresh = { onEvent(InsightsEvent.Refresh) },
      refreshThreshold = statusBarHeight() + PullRefreshDefaults.RefreshThreshold
    )

  Box(
    modifier = modifier
      .pullRefresh(pullRefreshState)
  ) {
    LazyColumn(
      modifier = Modifier
        .fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      contentPadding = PaddingValues(
        top = 16.dp,
        bottom = Dimens.BottomNavigation.height + 16.dp,
      ),
    ) {
      // Each item is keyed by its class name, so each InsightsItem subtype may appear at most once
      // in state.items. Two items of one subtype would give duplicate keys, and LazyColumn throws
      // on those.
      items(state.items, key = { item -> item::class.java.name }) { item ->
        when (item) {
          is InsightsItem.Trends -> {
            // Period and goal-type picks become events only; the card shows whatever the next
            // state holds.
            TrendItem(
              modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
              data = item,
              onSelectedPeriodChange = { onEvent(InsightsEvent.TrendsPeriodSelected(it)) },
              onSelectedGoalTypeChange = { onEvent(InsightsEvent.TrendsGoalTypeSelected(it)) },
            )
          }

          is InsightsItem.MyDay -> {
            // The info tap carries no data; the view model decides what follows.
            MyDayItem(
              modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
              data = item,
              onInfoClick = { onEvent(InsightsEvent.InfoClick) },
              onSelectedGoalTypeChange = { onEvent(InsightsEvent.MyDayGoalTypeSelected(it)) }
            )
          }

          is InsightsItem.BestResults -> {
            // This card follows the same pattern as TrendItem but sends its own BestResults
            // events, so its selections stay independent of the Trends card.
            BestResultsItem(
              modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
              data = item,
              onSelectedPeriodChange = { onEvent(InsightsEvent.BestResultsPeriodSelected(it)) },
              onSelectedGoalTypeChange = { onEvent(InsightsEvent.BestResultsGoalTypeSelected(it)) },
            )
          }
        }
      }
    }
    // The indicator is placed after the list and given zIndex 2, so it draws on top of the cards
    // at the top centre of the Box.
    PullRefreshIndicator(
      modifier = Modifier
        .zIndex(2f)
        .align(Alignment.TopCenter),
      refreshing = state.insightsRefreshLoading,
      state = pullRefreshState
    )
  }
}
