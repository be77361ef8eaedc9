/*
 * Holds a fixed set of the thirteen values that StatisticsGraphPager takes and replays them into
 * that composable from a parameterless invoke. All fields are read-only, so each instance always
 * draws the same goal type, period, items, callbacks and pager state it was built with.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

// Runs StatisticsGraphPager again with the same arguments when its recompose scope restarts
internal class StatisticsGraphPagerLambda constructor(
    val selectedGoalType: GoalType,
    val selectedPeriod: PeriodRange,
    val units: Units,
    val items: PersistentList<*>,
    val onSelectedGoalTypeChange: (GoalType) -> Unit,
    val onShowTooltipClick: () -> Unit,
    val onGoalAchievedClick: () -> Unit,
    val onPagerNavigationClick: (GoalType) -> Unit,
    val onPagerSwipe: (GoalType) -> Unit,
    val onSelectedPeriodChange: (PeriodRange) -> Unit,
    val modifier: Modifier,
    val pagerState: PagerState,
    val nestedScrollConnection: NestedScrollConnection,
) {

  @Composable
    operator fun invoke() {
    // Arguments go by position, so this order must match StatisticsGraphPager's parameters; three
    // of them share the (GoalType) -> Unit type and three share () -> Unit, so swapping those
    // would still compile.
    StatisticsGraphPager(
      selectedGoalType,
      selectedPeriod,
      units,
      items,
      onSelectedGoalTypeChange,
      onShowTooltipClick,
      onGoalAchievedClick,
      onPagerNavigationClick,
      onPagerSwipe,
      onSelectedPeriodChange,
      modifier,
      pagerState,
      nestedScrollConnection,
    )
  }
}
